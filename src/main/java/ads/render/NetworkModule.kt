/*
 * Collects unrelated helpers in one class. The instance side implements several small interfaces:
 * a completed-result continuation, key-template parsing, reflective and fixed extractor creation,
 * and overlay release. The companion holds shared instances, style attribute arrays and stateless
 * static utilities. These cover sRGB/linear colour conversion and blending, range checks,
 * pull-parser tag and attribute tests, reads from an ExtractorInputSource, coroutine resumption
 * with thread-context handling, executor selection from client flags and opening an ad overlay.
 * NetworkModule declares no fields, so its companion instances behave alike; the only mutable
 * shared state is the volatile sFactory.
 */
package ads.render

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import app.coroutines.Resumable
import client.ClientSettings
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.ads.internal.overlay.zzc
import com.google.android.gms.internal.ads.zzcf
import com.google.android.gms.internal.ads.zzgss
import com.google.android.gms.internal.ads.zzgwy
import com.talnedor.songmaker.R
import common.Assertions
import defaults.FactoryDefaults
import di.Component
import dispatch.DispatchableTask
import dispatch.UndispatchedSupport
import iteration.EmptyIterable
import iteration.EmptyIterator
import java.io.EOFException
import java.security.GeneralSecurityException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import overlay.OverlayController
import overlay.OverlayLauncher
import tasks.AsyncResult
import tasks.AsyncResults
import tasks.ResultContinuation
import threading.DispatchedResumable
import threading.ThreadContexts
import util.ActivityStarter

class NetworkModule() : ExtractorConstructorSupplier, ExtractorSetFactory, ReleaseCallback, KeyParametersParser, TokenSupplier, ResultContinuation {

    constructor(component: Component) : this()

    // 10 = Base64.URL_SAFE | Base64.NO_WRAP
    override fun generateToken(): Any = Base64.encodeToString(
        ByteArray(12).also { array ->
            SecureRandoms.random.nextBytes(array)
        }, 10)

    /**
     * Ignores its argument and returns an already-completed AsyncResult holding true, so any
     * chained work continues at once.
     */
    override fun toSuccessFuture(o1: Any?): AsyncResult = AsyncResults.completed(true)

    /**
     * Accepts only a proto template whose type URL is the KMS AEAD key URL, whose value parses as
     * a KeyFormat and whose output prefix is RAW. It returns LegacyKmsParameters carrying the
     * format's key URI. A wrong URL throws IllegalArgumentException, while the other two failures
     * throw GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    override fun parseParameters(serialized: SerializedParameters): KeyParameters {
        val registry = KmsSerialization.parser
        // The cast throws ClassCastException for any SerializedParameters that is not a
        // ProtoSerializedParameters, before the URL is checked.
        if ((serialized as ProtoSerializedParameters).template.typeUrl() != "type.googleapis.com/google.crypto.tink.KmsAeadKey") {
            throw IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseParameters: " + serialized.template.typeUrl())
        } else {
            val keyFormat = try {
                KeyFormat.parseFrom(serialized.template.value(), ParseRegistry.DEFAULT)
            } catch (exception: zzgwy) {
                // The proto parse failure is kept as the cause, so callers only need to handle
                // GeneralSecurityException.
                throw GeneralSecurityException("Parsing KmsAeadKeyFormat failed: ", exception)
            }
            // Any prefix type other than RAW is rejected, and the message carries both the prefix
            // type and the parsed format.
            if (serialized.template.outputPrefixType() != zzgss.RAW) {
                throw GeneralSecurityException(
                    ErrorMessages.concat4("Only key templates with RAW are accepted, but got ", serialized.template.outputPrefixType().toString(), " with format ", keyFormat.toString())
                )
            } else {
                val keyUri = keyFormat.keyUri()
                return LegacyKmsParameters(keyUri)
            }
        }
    }

    /**
     * Loads the MIDI extractor by name at run time, so the call throws ClassNotFoundException when
     * that class is not in the build. asSubclass throws ClassCastException if it is not a
     * StreamExtractor, and the zero-length argument array selects the no-argument constructor.
     */
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    override fun getExtractorConstructor() = Class.forName("androidx.media3.decoder.midi.MidiExtractor")
        .asSubclass(StreamExtractor::class.java)
        .getConstructor(*arrayOfNulls<Class<*>?>(0))

    /**
     * Ignores the URI and the header map and returns two new extractors on each call, always in
     * the order primary then secondary.
     */
    override fun createExtractors(
        uri: Uri,
        map: Map<String, List<String>>,
    ): Array<StreamExtractor> = arrayOf(PrimaryExtractor(), SecondaryExtractor())

    /**
     * The argument must be an OverlayController; anything else fails the cast with
     * ClassCastException.
     */
    override fun release(o1: Any?) {
        (o1 as OverlayController).release()
    }

    companion object {

        @JvmField
        val CONTEXT_HELPER = NetworkModule()

        @JvmField
        val BASE_INTERPOLATOR = ValueInterpolator(0)

        @JvmField
        val INSTANCE = NetworkModule()

        @JvmField
        val DEFAULT_CONVERTER = ValueConverter(0)

        @JvmField
        val NO_OP_CALLBACK = NetworkModule()

        @JvmField
        val DEFAULT_PRESENTER = Presenter(1)

        @JvmField
        val DEFAULT_INTERPOLATOR = ValueInterpolator(2)

        @JvmField
        val DEFAULT_LOADER = ContentLoader(1)

        /**
         * Volatile, so a replacement factory assigned on one thread is seen by readers on other
         * threads without locking.
         */
        @Volatile
        @JvmField
        var sFactory = FactoryDefaults()

        @JvmField
        val TOKEN_SOURCE = NetworkModule()

        @JvmField
        val MODE_HOLDER = NetworkModule()

        @JvmField
        val TOOLBAR_ATTRS = intArrayOf(R.attr.keylines, R.attr.statusBarBackground)

        @JvmField
        val LAYOUT_PARAMS_ATTRS = intArrayOf(android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline)

        @JvmField
        val EMPTY_ITERATOR: Iterator<*> = EmptyIterator()

        @JvmField
        val EMPTY_ITERABLE: Iterable<*> = EmptyIterable()

        @JvmField
        val CARD_VIEW_ATTRS = intArrayOf(android.R.attr.minWidth, android.R.attr.minHeight, com.talnedor.songmaker.R.attr.cardBackgroundColor, com.talnedor.songmaker.R.attr.cardCornerRadius, com.talnedor.songmaker.R.attr.cardElevation, com.talnedor.songmaker.R.attr.cardMaxElevation, com.talnedor.songmaker.R.attr.cardPreventCornerOverlap, com.talnedor.songmaker.R.attr.cardUseCompatPadding, com.talnedor.songmaker.R.attr.contentPadding, com.talnedor.songmaker.R.attr.contentPaddingBottom, com.talnedor.songmaker.R.attr.contentPaddingLeft, com.talnedor.songmaker.R.attr.contentPaddingRight, com.talnedor.songmaker.R.attr.contentPaddingTop)

        /**
         * Only states 1 and 2 count as active; 0, negatives and every other value give false.
         */
        @JvmStatic
        fun isActiveState(state: Int) = state == 1 || state == 2

        /**
         * Piecewise sRGB decode: the linear segment is used up to 0.04045, the power curve above
         * it. For example, 0.5 gives ((0.5 + 0.055) / 1.055)^2.4 ≈ 0.214.
         */
        @JvmStatic
        fun srgbToLinear(x: Float) = if (x <= 0.04045f) x / 12.92f else Math.pow(((x + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble()).toFloat()

        /**
         * Inverse of srgbToLinear, since 0.41666666 is 1/2.4. For example, 0.214 gives 1.055 ×
         * 0.214^(1/2.4) − 0.055 ≈ 0.5, so the pair round-trips.
         */
        @JvmStatic
        fun linearToSrgb(x: Float) = if (x <= 0.0031308f) x * 12.92f else (1.055f * Math.pow(x.toDouble(), 0.41666666f.toDouble()) - 0.055f).toFloat()

        /**
         * Clamps the distance end − start into 0..limit. For example, start 5 and end 3 give 0,
         * and start 2, end 20, limit 10 give 10. A negative limit is returned as is.
         */
        @JvmStatic
        fun constrainOffset(start: Int, limit: Int, end: Int) = Math.min(Math.max(0, end - start), limit)

        /**
         * The comparison is exact and case-sensitive, so only uppercase "GET" and "HEAD" are
         * treated as having no body.
         */
        @JvmStatic
        fun methodAllowsBody(method: String) = method != "GET" && method != "HEAD"

        /**
         * Requires that length bytes starting at sourceOffset fit in sourceLength and that the
         * same count fits at destinationOffset in destinationLength. Any failed check is reported
         * through Assertions.checkArgument.
         */
        @JvmStatic
        fun checkRanges(sourceOffset: Int, destinationLength: Int, destinationOffset: Int, length: Int, sourceLength: Int) {
            Assertions.checkArgument(length >= 0)
            Assertions.checkArgument(sourceOffset >= 0)
            Assertions.checkArgument(destinationOffset >= 0)
            Assertions.checkArgument(sourceOffset + length <= sourceLength)
            Assertions.checkArgument(destinationOffset + length <= destinationLength)
        }

        @JvmStatic
        fun resumeWithResult(task: DispatchableTask, continuation: Resumable<Any?>, inPlace: Boolean) {
            // The state is taken once and used for both the exception check and the success value,
            // so both come from the same snapshot.
            val state = task.takeState()
            val exception = task.exceptionalResult(state)
            val failure = if (exception != null) CardHelper.failure(exception) else task.successfulResult(state)
            // In place, the continuation must be a DispatchedResumable, or the cast throws. Its
            // context is installed with the continuation's token before resuming, so the delegate
            // runs with its own thread-context elements.
            if (inPlace) {
                val dispatched = continuation as DispatchedResumable
                val delegate = dispatched.delegate
                val token = dispatched.contextToken
                val context = delegate.context
                val previousState = ThreadContexts.update(context, token)
                val undispatchedRun = if (previousState !== ThreadContexts.NO_ELEMENTS) UndispatchedSupport.prepare(delegate, context, previousState) else null
                try {
                    dispatched.delegate.resumeWith(failure)
                } finally {
                    // Runs in finally so the previous thread context comes back even when
                    // resumeWith throws. When an undispatched run was prepared, the context is
                    // restored only if clearThreadContext reports true.
                    if (undispatchedRun == null || undispatchedRun.clearThreadContext()) {
                        ThreadContexts.restore(context, previousState)
                    }
                }
            } else {
                continuation.resumeWith(failure)
            }
        }

        @JvmStatic
        fun launchOverlay(context: Context, adOverlayInfoParcel: AdOverlayInfoParcel, z10: Boolean) {
            if (adOverlayInfoParcel.I == 4 && adOverlayInfoParcel.A == null) {
                adOverlayInfoParcel.z?.onClick()
                adOverlayInfoParcel.S?.onOverlayShown()
                val activity = adOverlayInfoParcel.B.g()
                val launchInfo: zzc? = adOverlayInfoParcel.y
                // use the activity when the launch info's flag is set and an activity is available
                val targetContext = if (launchInfo != null && launchInfo.H && activity != null) activity else context
                OverlayLauncher.launch(targetContext, launchInfo, adOverlayInfoParcel.G, launchInfo?.G)
                return
            }
            val intent = Intent()
            intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
            intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.K.B)
            intent.putExtra("shouldCallOnOverlayOpened", z10)
            // The parcel is wrapped in a one-entry bundle that is stored under the same key as the
            // parcel itself.
            val bundle = Bundle(1)
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel)
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)
            // FLAG_ACTIVITY_NEW_TASK
            if (context !is Activity) intent.addFlags(268435456)
            // The new-task flag added just above is needed because Android refuses to start an
            // activity from a non-Activity context without it.
            ActivityStarter.start(context, intent)
        }

        @JvmStatic
        fun selectMode(): TaskExecutor = when {
            ClientSettings.INSTANCE.flags.read(Flags.PRIMARY_EXECUTOR_ENABLED) as Boolean -> TaskExecutors.PRIMARY
            ClientSettings.INSTANCE.flags.read(Flags.SECONDARY_EXECUTOR_ENABLED) as Boolean -> TaskExecutors.SECONDARY
            else -> TaskExecutors.DEFAULT
        }

        @JvmStatic
        fun blendColors(fraction: Float, startColor: Int, endColor: Int): Int {
            if (startColor == endColor) return startColor
            val startAlpha = (startColor shr 24 and 255).toFloat() / 255.0f
            val startRed = srgbToLinear((startColor shr 16 and 255).toFloat() / 255.0f)
            val startGreen = srgbToLinear((startColor shr 8 and 255).toFloat() / 255.0f)
            val startBlue = srgbToLinear((startColor and 255).toFloat() / 255.0f)
            val endRed = srgbToLinear((endColor shr 16 and 255).toFloat() / 255.0f)
            val endGreen = srgbToLinear((endColor shr 8 and 255).toFloat() / 255.0f)
            val endBlue = srgbToLinear((endColor and 255).toFloat() / 255.0f)
            val alpha = MathUtil.lerp((endColor shr 24 and 255).toFloat() / 255.0f, startAlpha, fraction, startAlpha)
            val red = MathUtil.lerp(endRed, startRed, fraction, startRed)
            val green = MathUtil.lerp(endGreen, startGreen, fraction, startGreen)
            val blue = MathUtil.lerp(endBlue, startBlue, fraction, startBlue)
            val redOut = linearToSrgb(red) * 255.0f
            val greenOut = linearToSrgb(green) * 255.0f
            val blueOut = linearToSrgb(blue) * 255.0f
            return Math.round(blueOut) or ((Math.round(alpha * 255.0f).toInt() shl 24) or (Math.round(redOut) shl 16) or (Math.round(greenOut) shl 8))
        }

        @JvmStatic
        fun findAttributeValue(xmlPullParser: XmlPullParser, attr: String): String? {
            // Returns the value of the first attribute whose name matches exactly, or null when
            // none matches, including when the tag has no attributes.
            for (index in 0 until xmlPullParser.attributeCount) if (xmlPullParser.getAttributeName(index) == attr) return xmlPullParser.getAttributeValue(index)
            return (null)
        }

        @JvmStatic
        @Throws(zzcf::class)
        fun checkCondition(condition: Boolean, checkName: String) {
            // A false condition throws the exception built by zzcf.a from the check name; true
            // returns without effect.
            if (!condition) {
                throw zzcf.a(checkName, null)
            }
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isEndTag(xmlPullParser: XmlPullParser, endTag: String) = xmlPullParser.eventType == 3 && xmlPullParser.name == endTag

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isStartTag(xmlPullParser: XmlPullParser, startTag: String) = xmlPullParser.eventType == 2 && xmlPullParser.name == startTag

        @JvmStatic
        @Throws(EOFException::class)
        fun readOptionalFully(source: ExtractorInputSource, buffer: ByteArray, length: Int, allowEndOfInput: Boolean) = try {
            source.readFully(buffer, 0, length, allowEndOfInput)
        } catch (exception: EOFException) {
            if (allowEndOfInput) false else throw exception
        }

        @JvmStatic
        fun readFully(source: ExtractorInputSource, buffer: ByteArray, offset: Int, length: Int): Int {
            var total = 0
            while (total < length) {
                val count = source.read(buffer, offset + total, length - total)
                if (count == -1) break
                total += count
            }
            return total
        }
    }
}
