/*
 * Gathers unrelated helpers in one class that also implements ValueSource, the recycler,
 * FlagProvider and the card interface through its instance methods. The static helpers clamp
 * values, format messages leniently, reclaim or create cancellable tasks for continuations, pull a
 * 33-bit timestamp out of a packet header, and XOR or concatenate byte data. failure,
 * resultOrFailure, toResult and throwOnFailure convert between Result.Failure and FailedState, and
 * the last one rethrows a failure's exception. The card methods reach a RoundRectBackground
 * through the delegate. setRadius always ends in updatePadding, so padding follows radius,
 * elevation and the compat-padding setting.
 */
package ads.render;

import androidx.cardview.widget.CardView$a;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Result;

public class CardHelper implements ValueSource, recycling.Recycler, measurement.FlagProvider, cards.CardImpl {

    public static final SharedPool sPool = new SharedPool(0);

    public static network.NetworkUtil sDelegate;
    public static final CardHelper sInstance = new CardHelper();

    public static final EmptyPool sEmptyPool = new EmptyPool(0);

    public static final int[] EMPTY_INTS = {};

    public static final int[] CARD_ATTRS = {
            com.talnedor.songmaker.R.attr.buttonSize, com.talnedor.songmaker.R.attr.colorScheme,
            com.talnedor.songmaker.R.attr.scopeUris
    };
    public static final CardHelper sFirstInstance = new CardHelper();
    public static final CardHelper sSecondInstance = new CardHelper();
    /**
     * Format constants are compared by reference in isWebpFormat, so only these exact objects
     * match; a separately built FormatType with the same name does not.
     */
    public static final imageformat.FormatType FORMAT_JPEG =
            new imageformat.FormatType("JPEG", "jpeg");
    public static final imageformat.FormatType FORMAT_PNG =
            new imageformat.FormatType("PNG", "png");
    public static final imageformat.FormatType FORMAT_GIF =
            new imageformat.FormatType("GIF", "gif");
    public static final imageformat.FormatType FORMAT_BMP =
            new imageformat.FormatType("BMP", "bmp");
    public static final imageformat.FormatType FORMAT_ICO =
            new imageformat.FormatType("ICO", "ico");
    public static final imageformat.FormatType FORMAT_WEBP_SIMPLE =
            new imageformat.FormatType("WEBP_SIMPLE", "");
    public static final imageformat.FormatType FORMAT_WEBP_LOSSLESS =
            new imageformat.FormatType("WEBP_LOSSLESS", "");
    public static final imageformat.FormatType FORMAT_WEBP_EXTENDED =
            new imageformat.FormatType("WEBP_EXTENDED", "");
    public static final imageformat.FormatType FORMAT_WEBP_EXTENDED_ALPHA =
            new imageformat.FormatType("WEBP_EXTENDED_WITH_ALPHA", "");
    public static final imageformat.FormatType FORMAT_WEBP_ANIMATED =
            new imageformat.FormatType("WEBP_ANIMATED", "");
    public static final imageformat.FormatType FORMAT_HEIF =
            new imageformat.FormatType("HEIF", "heif");
    public static final imageformat.FormatType FORMAT_UNKNOWN =
            new imageformat.FormatType("", "");
    public static final int[] EMPTY_INTS_2 = {};

    public static final int[] EMPTY_INTS_3 = {};

    /**
     * Rejects an inverted range before clamping, with the message built by lenientFormat. For
     * example, clamp(15, 0, 10) returns 10 and clamp(-3, 0, 10) returns 0, while clamp(5, 10, 3)
     * throws with "min (10) must be less than or equal to max (3)". Equal bounds are allowed and
     * return that bound.
     */
    public static int clamp(int value, int min, int max) {
        boolean z = true;
        if (min > max) {
            z = false;
        }
        if (!z) {
            throw new IllegalArgumentException(lenientFormat("min (%s) must be less than or equal to max (%s)", Integer.valueOf(min), Integer.valueOf(max)));
        }
        return Math.min(Math.max(value, min), max);
    }

    // Takes over the task cached in a dispatched continuation when it can be reused, otherwise creates a new one.
    public static final coroutine.CancellableTask toDeferred(suspend.Resumable continuation) {
        boolean dispatched = continuation instanceof dispatch.DispatchedResumable;
        coroutine.CancellableTask result = null;
        int i = 1;
        if (dispatched) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = dispatch.DispatchedResumable.REUSABLE_UPDATER;
            coroutine.CancellableTask cached;
            // Spins on the continuation's reusable slot. Null is replaced by the claimed marker
            // and nothing is reused. A task is taken only if the compare-and-set that swaps it for
            // the claimed marker wins; otherwise the slot is read again. The claimed marker or a
            // Throwable also sends the loop round to re-read the slot, and any other value is an
            // illegal state.
            while (true) {
                Object state = atomicReferenceFieldUpdater.get(continuation);
                if (state != null) {
                    if (!(state instanceof coroutine.CancellableTask)) {
                        if (state == ByteUtils.STATE_REUSABLE_CLAIMED || (state instanceof Throwable)) {
                        } else {
                            throw new IllegalStateException(TextUtil.concat("Inconsistent state ", state));
                        }
                    } else if (dispatch.DispatchedResumable.REUSABLE_UPDATER.compareAndSet(continuation, state, ByteUtils.STATE_REUSABLE_CLAIMED)) {
                        cached = (coroutine.CancellableTask) state;
                        break;
                    }
                } else {
                    dispatch.DispatchedResumable.REUSABLE_UPDATER.set(continuation, ByteUtils.STATE_REUSABLE_CLAIMED);
                    cached = null;
                    break;
                }
            }
            if (cached != null) {
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2 = coroutine.CancellableTask.STATE_UPDATER;
                Object taskState = atomicReferenceFieldUpdater2.get(cached);
                // A cached task is reset for reuse, with its decision field and state set to the
                // active state, unless its state is a CompletedTask still holding a resume token.
                // In that case the task is detached and a fresh task is built instead.
                if (!(taskState instanceof coroutine.CompletedTask) || ((coroutine.CompletedTask) taskState).resumeToken == null) {
                    coroutine.CancellableTask.DECISION_UPDATER.set(cached, 536870911);
                    atomicReferenceFieldUpdater2.set(cached, coroutine.ActiveState.INSTANCE);
                } else {
                    cached.detachChild();
                    i = 0;
                }
                if (i != 0) {
                    result = cached;
                }
                if (result != null) {
                    return result;
                }
            }
        } else {
            // Non-dispatched continuations always get a new task with second argument 1. The
            // dispatched path that could not reuse a task falls through to a new task with second
            // argument 2.
            return new coroutine.CancellableTask(continuation, 1);
        }
        return new coroutine.CancellableTask(continuation, 2);
    }

    /**
     * Each argument is turned into a string first, and the result replaces the element in the args
     * array itself. Null becomes "null". An Exception from toString is logged and replaced by a
     * placeholder naming the class, identity hash and exception type, so it does not propagate.
     */
    public static String lenientFormat(String str, Object... args) {
        String text;
        str = String.valueOf(str);
        int argIndex = 0;
        for (int i = 0; i < args.length; i++) {
            Object obj = args[i];
            if (obj == null) {
                text = "null";
            } else {
                try {
                    text = obj.toString();
                } catch (Exception e) {
                    String name = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    logger.log(level, "Exception during lenientFormat for " + name, e);
                    text = "<" + name + " threw " + e.getClass().getName() + ">";
                }
            }
            args[i] = text;
        }
        int length = str.length();
        StringBuilder sb = new StringBuilder(args.length * 16 + length);
        int start = 0;
        // Fills %s markers left to right. For example, ("a %s b %s", 1) gives "a 1 b %s" because
        // unmatched markers stay literal. ("x %s", 1, 2, 3) gives "x 1 [2, 3]" because leftover
        // arguments are appended in brackets.
        while (argIndex < args.length) {
            int indexOf = str.indexOf("%s", start);
            if (indexOf == -1) {
                break;
            }
            sb.append(str, start, indexOf);
            sb.append(args[argIndex]);
            start = indexOf + 2;
            argIndex++;
        }
        sb.append(str, start, str.length());
        if (argIndex < args.length) {
            sb.append(" [");
            sb.append(args[argIndex]);
            for (int j = argIndex + 1; j < args.length; j++) {
                sb.append(", ");
                sb.append(args[j]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Returns Long.MIN_VALUE + 1 whenever the packet is too short or a check fails. The four-byte
     * header word must have bit 23 clear, bits 8 to 20 equal to pid, and bit 5 set. The next byte
     * must be at least 7, with at least 7 bytes left after it.
     */
    public static long readTimestamp(ParsableBytes packet, int position, int pid) {
        packet.setPosition(position);
        if (packet.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int j = packet.readInt();
        if ((8388608 & j) != 0 || ((j >> 8) & 8191) != pid || (j & 32) == 0 || packet.readUnsignedByte() < 7 || packet.bytesLeft() < 7) {
            return -9223372036854775807L;
        }
        int flags = packet.readUnsignedByte();
        // The following flags byte must have bit 4 set; only then are six bytes copied and the
        // position advanced past them.
        if ((flags & 16) != 16) {
            return -9223372036854775807L;
        }
        byte[] pcr = new byte[6];
        System.arraycopy(packet.data, packet.position, pcr, 0, 6);
        packet.position += 6;
        // Only the first 33 bits of the six bytes form the result, most significant first. Bytes 0
        // to 3 give bits 32 to 1 and the top bit of byte 4 gives bit 0, so bytes 00 00 00 01 80
        // give 3. The remaining 15 bits are skipped, and the value is never negative.
        return ((pcr[0] & 255L) << 25) | ((pcr[1] & 255L) << 17) | ((pcr[2] & 255L) << 9) | ((pcr[3] & 255L) << 1) | ((pcr[4] & 255L) >> 7);
    }

    @Override
    public Object getValue() {
        measurement.FlagEntry entry = measurement.FlagTable.defaultEntry;
        return measurementcore.FlagSupplier.INSTANCE.get().value();
    }

    /**
     * Every card method below goes through this cast: the delegate must be a CardView$a, and the
     * value in its a field must be a RoundRectBackground, or a ClassCastException follows.
     */
    public cards.RoundRectBackground getState(cards.CardDelegate delegate) {
        return (cards.RoundRectBackground) ((CardView$a) delegate).a;
    }

    public float getRadius(cards.CardDelegate delegate) {
        return getState(delegate).radius;
    }

    public float getElevation(cards.CardDelegate delegate) {
        return getState(delegate).elevation;
    }

    /**
     * Writes the three values into the background only when one of them differs, so an unchanged
     * call skips updateBounds and invalidateSelf. Padding is recomputed on every call because it
     * also depends on the compat-padding setting.
     */
    public void setRadius(cards.CardDelegate delegate, float value) {
        cards.RoundRectBackground state = getState(delegate);
        boolean useCompatPadding = ((CardView$a) delegate).this$0.getUseCompatPadding();
        boolean overlap = ((CardView$a) delegate).a();
        if (value != state.radius || state.compatPadding != useCompatPadding || state.cornerOverlap != overlap) {
            state.radius = value;
            state.compatPadding = useCompatPadding;
            state.cornerOverlap = overlap;
            state.updateBounds(null);
            state.invalidateSelf();
        }
        updatePadding(delegate);
    }

    /**
     * With compat padding off, the four values passed to b are all zero. Otherwise horizontal and
     * vertical amounts come from ShadowBackground for the current radius, elevation and a()
     * result. They are rounded up, so 3.2 becomes 4, and passed as (horizontal, vertical,
     * horizontal, vertical).
     */
    public void updatePadding(cards.CardDelegate delegate) {
        if (!((CardView$a) delegate).this$0.getUseCompatPadding()) {
            ((CardView$a) delegate).b(0, 0, 0, 0);
            return;
        }
        float radius = getRadius(delegate);
        float elevation = getElevation(delegate);
        int horizontal = (int) Math.ceil(cards.ShadowBackground.horizontalPadding(radius, elevation, ((CardView$a) delegate).a()));
        int vertical = (int) Math.ceil(cards.ShadowBackground.verticalPadding(radius, elevation, ((CardView$a) delegate).a()));
        ((CardView$a) delegate).b(horizontal, vertical, horizontal, vertical);
    }


    /**
     * Rejects a null exception through checkParameter and boxes it as a Result.Failure, the form
     * that resultOrFailure produces and toResult consumes.
     */
    public static final Object failure(Throwable exception) {
        checks.Checks.checkParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    /**
     * Only these four WebP constants count; FORMAT_WEBP_ANIMATED and every other format give
     * false.
     */
    public static boolean isWebpFormat(imageformat.FormatType format) {
        return format == FORMAT_WEBP_SIMPLE || format == FORMAT_WEBP_LOSSLESS || format == FORMAT_WEBP_EXTENDED || format == FORMAT_WEBP_EXTENDED_ALPHA;
    }

    /**
     * Unwraps a FailedState into a Result.Failure carrying its cause. Any other state, including a
     * CancellableValue built by toResult, is returned unchanged.
     */
    public static final Object resultOrFailure(Object state, suspend.Resumable continuation) {
        if (state instanceof coroutine.FailedState) {
            state = failure(((coroutine.FailedState) state).cause);
        }
        return state;
    }

    /**
     * Saturates instead of truncating: 3000000000L gives Integer.MAX_VALUE where a plain cast
     * would give -1294967296.
     */
    public static int toIntClamped(long value) {
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        return value < -2147483648L ? Integer.MIN_VALUE : (int) value;
    }

    /**
     * Does nothing for a successful result. A Failure's exception is thrown, caught and rethrown
     * through sneakyThrow, so checked exceptions escape unchanged without this method declaring
     * them.
     */
    public static final void throwOnFailure(Object result) {
        try {
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Success values pass through, or are paired with onCancellation in a CancellableValue when
     * one is given. A Failure becomes a FailedState whose cause is that exception, which
     * resultOrFailure turns back into a Failure.
     */
    public static final Object toResult(Object result, functions.UnaryFunction onCancellation) {
        Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exception == null) {
            return onCancellation == null ? result : new coroutine.CancellableValue(result, onCancellation);
        }
        return new coroutine.FailedState(exception, false, 2);
    }

    /**
     * Writes only while the LOGGING debug flag is true; the flag is read again on every call.
     */
    public static void logDebug(String message) {
        if (((Boolean) DebugFlags.LOGGING.get()).booleanValue()) {
            AdLog.debug(message);
        }
    }

    /**
     * The method is looked up by reflection, and any exception from lookup or invocation is
     * swallowed. This never throws, but it may leave error without the suppressed throwable.
     */
    public static void addSuppressedSafe(Throwable error, Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(error, suppressed);
        } catch (Exception unused) {
        }
    }

    /**
     * All three buffers use relative get and put, so each position advances by length. The check
     * runs first, so nothing is written when length is negative or any buffer has fewer than
     * length bytes remaining. For example, bytes 0x0F and 0xF0 give 0xFF.
     */
    public static final void xorBuffers(ByteBuffer output, ByteBuffer first, ByteBuffer second, int length) {
        if (length < 0 || first.remaining() < length || second.remaining() < length || output.remaining() < length) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        for (int i = 0; i < length; i++) {
            output.put((byte) (first.get() ^ second.get()));
        }
    }

    /**
     * The first pass sums lengths and throws GeneralSecurityException before allocating if the
     * total would pass Integer.MAX_VALUE. The check is written as total > MAX - length so the sum
     * itself never overflows. Chunks of 3 and 5 bytes give an 8-byte array in argument order, and
     * no chunks give an empty array.
     */
    public static byte[] concatBytes(byte[]... chunks) throws GeneralSecurityException {
        int total = 0;
        for (int i = 0; i < chunks.length; i++) {
            int length = chunks[i].length;
            if (total > Integer.MAX_VALUE - length) {
                throw new GeneralSecurityException("exceeded size limit");
            }
            total += length;
        }
        byte[] result = new byte[total];
        int offset = 0;
        for (byte[] chunk : chunks) {
            int length2 = chunk.length;
            System.arraycopy(chunk, 0, result, offset, length2);
            offset += length2;
        }
        return result;
    }

    /**
     * Requires equal lengths and XORs the whole arrays into a new array, leaving both inputs
     * unchanged.
     */
    public static final byte[] xorBytes(byte[] x, byte[] y) {
        int length = x.length;
        if (length != y.length) {
            throw new IllegalArgumentException("The lengths of x and y should match.");
        }
        return xorBytesRange(x, 0, y, 0, length);
    }

    /**
     * The bound check subtracts length from each array length rather than adding it to the offset,
     * which avoids overflow. With x of length 10 and xOffset 4, length 6 passes (10 - 6 = 4) and
     * length 7 fails (3 < 4).
     */
    public static final byte[] xorBytesRange(byte[] x, int xOffset, byte[] y, int yOffset, int length) {
        if (x.length - length < xOffset || y.length - length < yOffset) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (x[i + xOffset] ^ y[i + yOffset]);
        }
        return result;
    }

    /**
     * Casts target to ClientCallback and calls handle; any other type throws ClassCastException.
     */
    @Override
    public void recycle(Object target) {
        ((client.ClientCallback) target).handle();
    }

    // Rethrows a throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
