// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package coroutine;

public class CancellableValue {
    public CancellableValue(Object result, functions.UnaryFunction onCancellation) {
    }
}
