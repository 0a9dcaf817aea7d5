/*
 * Combines one coroutine context element into an existing context, in the shape used when folding
 * contexts together. Any element with the same key is dropped first, so the new element replaces
 * it. The dispatch interceptor, if present, is kept outermost. The shared INSTANCE is used because
 * the lambda holds no state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.ContinuationInterceptor as DispatchInterceptor
import kotlin.coroutines.CoroutineContext as ExecutionContext
import kotlin.jvm.functions.Function2 as BinaryFunction
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda

class ContextCombiner : Lambda<ExecutionContext>(2), BinaryFunction<ExecutionContext, ExecutionContext.Element, ExecutionContext> {
	override fun invoke(combinedContext: ExecutionContext, element: ExecutionContext.Element): ExecutionContext {
		val newContext = combinedContext.minusKey(element.key)
		return if (newContext === EmptyCoroutineContext) {
			element
		} else {
			// an interceptor, if present, is kept as the outermost element
			val interceptor = newContext[DispatchInterceptor.Key]
			if (interceptor == null) {
				CombinedContext(newContext, element)
			} else {
				val left = newContext.minusKey(DispatchInterceptor.Key)
				if (left === EmptyCoroutineContext) {
					// For example, a context holding only an interceptor plus a name element
					// becomes (name, interceptor).
					CombinedContext(element, interceptor)
				} else {
					// For example, (job, interceptor) plus a name element becomes ((job, name),
					// interceptor).
					CombinedContext(CombinedContext(left, element), interceptor)
				}
			}
		}
	}

	companion object {
		@JvmField
		val INSTANCE = ContextCombiner()
	}
}
