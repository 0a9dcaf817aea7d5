/*
 * Gathers unrelated helpers in one class. These include little-endian stream reads and writes with
 * length-framed deflate data, a compact chained hash table stored in byte, short or int arrays,
 * Lottie keyframe parsing shortcuts, and an AES-EAX key parser. It also resumes a continuation by
 * dispatching it, queuing it on an unconfined loop or running it inline, and implements small
 * callbacks for sticker removal, integer interpolation, library loading and key-pair generators.
 * The static helpers share no state. writeDeflatedBytes writes what readUInt32 twice and then
 * readInflated read back. The hash helpers expect a table from newHashArray and an entries array
 * whose bits under mask hold the next entry's index plus one, with 0 ending a chain.
 */
package ads.render;

import android.content.Context;
import android.os.Binder;
import android.view.MotionEvent;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.talnedor.songmaker.R;
import com.facebook.soloader.SoLoader;
import com.google.android.gms.internal.ads.zzgwy;
import com.xiaopo.flying.sticker.StickerView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

public class ByteUtils implements KeyParsingStep, ItemRecycler, CryptoEngineSource, nativeloader.LibraryLoaderDelegate, ProtoKeyHandler, animation.FrameEvaluator, stickers.StickerIconListener, flags.ValueSupplier {

    /**
     * Shared instance returned by getDefaultLock.
     */
    public static final LockHandle ZERO_LOCK = new LockHandle(2);

    /**
     * ByteUtils has no instance fields, so this and the other two instances behave identically.
     */
    public static final ByteUtils INSTANCE_A = new ByteUtils();
    public static final RouteEntry EMPTY_ROUTE = new RouteEntry(0);
    public static final CancelHandler CANCEL_HANDLER = new CancelHandler(1);

    public static final ByteUtils INSTANCE_B = new ByteUtils();

    /**
     * Attribute id arrays; an entry's position is the index its value is read back at, so here
     * name is 0, id is 1 and tag is 2.
     */
    public static final int[] ATTRS_NAME_ID_TAG = new int[]{
            android.R.attr.name,
            android.R.attr.id,
            android.R.attr.tag};

    public static final int[] ATTRS_NAME_TAG = new int[]{
            android.R.attr.name,
            android.R.attr.tag};

    public static final int[] ATTRS_SPINKIT = new int[]{
            R.attr.SpinKit_Color,
            R.attr.SpinKit_Style};

    public static final int[] ATTRS_GIF = new int[]{
            R.attr.gifSource,
            R.attr.isOpaque};

    public static final int[] ATTRS_FREEZE_LOOP = new int[]{
            R.attr.freezesAnimation,
            R.attr.loopCount};

    public static final ByteUtils INSTANCE_C = new ByteUtils();

    public static final StateSymbol STATE_UNDEFINED = new StateSymbol("UNDEFINED", 1);
    public static final StateSymbol STATE_REUSABLE_CLAIMED = new StateSymbol("REUSABLE_CLAIMED", 1);

    public static void resumeCancellableWithFlags(tasks.Resumable continuation, Object value, functions.UnaryCallback onCancellation, int mode) {
        // Forwards to resumeCancellableWith with the same continuation, value and callback; mode
        // is not passed on.
        resumeCancellableWith(continuation, value, onCancellation);
    }

    /**
     * Chooses one of four paths: dispatch through the dispatcher when it asks for it, queue on the
     * current loop while that loop is running unconfined work, run inline on this thread, or
     * resume a non-dispatching continuation directly.
     */
    public static final void resumeCancellableWith(tasks.Resumable continuation, Object value, functions.UnaryCallback onCancellation) {
        if (continuation instanceof dispatch.DispatchingResumable) {
            dispatch.DispatchingResumable dispatching = (dispatch.DispatchingResumable) continuation;
            // Wrapping the value together with onCancellation lets a queued or dispatched
            // resumption still run the callback if the job is cancelled before it runs.
            Object state = CardHelper.toResult(value, onCancellation);
            if (dispatching.dispatcher.isDispatchNeeded(dispatching.getContext())) {
                // pendingState and resumeMode must be set before dispatch, because the dispatched
                // run reads them.
                dispatching.pendingState = state;
                dispatching.resumeMode = 1;
                dispatching.dispatcher.dispatch(dispatching.getContext(), dispatching);
                return;
            }
            coroutines.LoopHolder loopHolder = coroutines.LoopHolder.INSTANCE;
            coroutines.TaskLoop eventLoop = coroutines.LoopHolder.current();
            // While this loop is already draining unconfined work, the continuation is queued
            // rather than run, and the outer processNextUnconfined loop runs it later.
            if (eventLoop.isUnconfinedActive()) {
                dispatching.pendingState = state;
                dispatching.resumeMode = 1;
                collections.TaskDeque queue = eventLoop.unconfinedQueue;
                // The queue is created the first time it is needed.
                if (queue == null) {
                    queue = new collections.TaskDeque();
                    eventLoop.unconfinedQueue = queue;
                }
                queue.addLast(dispatching);
                return;
            }
            // The use count is raised for the inline run and lowered exactly once on every exit:
            // in the catch when reportFatalError itself throws, otherwise after the try.
            eventLoop.incrementUseCount(true);
            try {
                boolean cancelled = false;
                coroutines.JobHandle job = (coroutines.JobHandle) dispatching.getContext().get(coroutines.JobHandle.ContextKey.INSTANCE);
                // An inactive job means cancellation. The callback inside a CancellableResult runs
                // first, then the continuation gets a failure carrying the cancellation instead of
                // the value.
                if (job != null && !job.isActive()) {
                    CancellationException cancellation = job.getCancellation();
                    if (state instanceof coroutines.CancellableResult) {
                        ((coroutines.CancellableResult) state).onCancellation.invoke(cancellation);
                    }
                    dispatching.resumeWith(CardHelper.failure(cancellation));
                    cancelled = true;
                }
                if (!cancelled) {
                    tasks.Resumable delegate = dispatching.delegate;
                    Object threadState = dispatching.threadState;
                    tasks.TaskContext context = delegate.getContext();
                    // The delegate's thread context is installed for the resume, and the previous
                    // state is kept for the restore in the finally block.
                    Object oldValue = dispatch.ThreadContextSupport.update(context, threadState);
                    coroutines.UndispatchedTask<?> undispatched = oldValue != dispatch.ThreadContextSupport.NO_ELEMENTS ? coroutines.CompletionUpdater.updateUndispatched(delegate, context, oldValue) : null;
                    try {
                        dispatching.delegate.resumeWith(value);
                    } finally {
                        // The restore is skipped only when an undispatched completion exists and
                        // clearThreadContext returns false.
                        if (undispatched == null || undispatched.clearThreadContext()) {
                            dispatch.ThreadContextSupport.restore(context, oldValue);
                        }
                    }
                }
                // Runs queued unconfined continuations, including any queued during the resume
                // above, until processNextUnconfined reports none left.
                do {
                } while (eventLoop.processNextUnconfined());
            } catch (Throwable error) {
                try {
                    // Failures from the resume or the drain go to reportFatalError instead of
                    // propagating.
                    dispatching.reportFatalError(error, null);
                } catch (Throwable fatal) {
                    eventLoop.decrementUseCount(true);
                    throw fatal;
                }
            }
            eventLoop.decrementUseCount(true);
            return;
        }
        // Only continuations that are not DispatchingResumable reach this line.
        continuation.resumeWith(value);
    }

    // Skips count bytes, reading single bytes when skip makes no progress; returns how many were skipped before EOF.
    public static long skipFully(InputStream inputStream, long count) throws IOException {
        long skipped;
        long total = count;
        long remaining = total;
        // A negative count fails this check before any byte is consumed.
        checks.ArgumentChecks.require(total >= 0);
        while (remaining > 0) {
            skipped = inputStream.skip(remaining);
            if (skipped > 0) {
                remaining -= skipped;
            } else if (inputStream.read() == -1) {
                break;
            } else {
                remaining--;
            }
        }
        // Example: count 10 on a stream with 6 bytes left returns 6.
        return total - remaining;
    }

    public static void writeDeflatedBytes(OutputStream outputStream, byte[] data) throws IOException {
        // Frame layout is a 4-byte uncompressed length, a 4-byte compressed length, then the
        // compressed bytes, all lengths little-endian.
        writeLittleEndian(outputStream, (long) data.length, 4);
        byte[] deflate = deflate(data);
        writeLittleEndian(outputStream, (long) deflate.length, 4);
        outputStream.write(deflate);
    }

    public static billing.BillingHelper createBillingHelper(Context context, com.android.billingclient.api.c_2 listener) {
        // Each call builds a new store and state tracker around the given listener.
        return new billing.BillingHelper(new billing.BillingStore(context), listener, new billing.BillingStateTracker());
    }

    public static byte[] readFully(InputStream inputStream, int length) throws IOException {
        byte[] buffer = new byte[length];
        int offset = 0;
        // A read can return fewer bytes than asked, so it loops until length bytes arrive; length
        // 0 returns an empty array without reading.
        while (offset < length) {
            int read = inputStream.read(buffer, offset, length - offset);
            if (read >= 0) {
                offset += read;
            } else {
                throw new IllegalStateException(android.support.v4.media.a_2.e("Not enough bytes to read: ", length));
            }
        }
        return buffer;
    }

    public static byte[] readInflated(InputStream inputStream, int compressedSize, int uncompressedSize) throws IOException {
        Inflater inflater = new Inflater();
        try {
            // The output is sized exactly to uncompressedSize, and each inflate call writes at
            // most into the space still free.
            byte[] result = new byte[uncompressedSize];
            byte[] chunk = new byte[2048];
            int totalRead = 0;
            int written = 0;
            // The loop stops when the deflate stream ends, a preset dictionary is required, or
            // compressedSize bytes have been fed in.
            while (!inflater.finished() && !inflater.needsDictionary() && totalRead < compressedSize) {
                int read = inputStream.read(chunk);
                if (read >= 0) {
                    inflater.setInput(chunk, 0, read);
                    try {
                        written += inflater.inflate(result, written, uncompressedSize - written);
                        totalRead += read;
                    } catch (DataFormatException e) {
                        throw new IllegalStateException(e.getMessage());
                    }
                } else {
                    throw new IllegalStateException("Invalid zip data. Stream ended after " + totalRead + " bytes. Expected " + compressedSize + " bytes");
                }
            }
            // Success needs both conditions: exactly compressedSize bytes consumed and the
            // inflater at the end of its stream; otherwise an IllegalStateException describes
            // which failed.
            if (totalRead != compressedSize) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + totalRead);
            } else if (inflater.finished()) {
                return result;
            } else {
                throw new IllegalStateException("Inflater did not finish");
            }
        } finally {
            // end() frees the inflater's native memory on every exit, including the exceptions
            // above.
            inflater.end();
        }
    }

    @Override
    public Object getCachedValue() {
        flags.FlagSource flagSource = flags.FlagSources.DEFAULT;
        // Returns the current value from the shared measurement flag supplier.
        return measurement.MeasurementFlags.SUPPLIER.get().flagValue();
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int intValue = ((Integer) endValue).intValue();
        // Linear interpolation start + (end - start) * fraction, truncated toward zero by the int
        // cast. Example: start 10, end 20, fraction 0.25 gives 12.5, returned as 12; start 0, end
        // -10 gives -2.
        return Integer.valueOf((int) (((float) ((intValue - ((Integer) startValue).intValue()) * fraction)) + ((float) ((Integer) startValue).intValue())));
    }

    @Override
    public void onStickerDown(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public void onStickerUp(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public void removeSticker(StickerView stickerView, MotionEvent motionEvent) {
        // Acts on the currently selected sticker; when it is null or no longer in the list,
        // nothing changes and no redraw happens.
        com.xiaopo.flying.sticker.DrawableSticker sticker = stickerView.currentSticker;
        if (stickerView.stickers.contains(sticker)) {
            stickerView.stickers.remove(sticker);
            if (stickerView.currentSticker == sticker) {
                stickerView.currentSticker = null;
            }
            // Redraws the view so the removed sticker disappears.
            stickerView.invalidate();
        }
    }

    @Override
    public NetworkModule parseKey(KeySerialization serialization, KeyAccessToken access) throws GeneralSecurityException {
        // Any serialization other than SerializedProtoKey fails this cast with a
        // ClassCastException.
        SerializedProtoKey protoKey = (SerializedProtoKey) serialization;
        RegisteredKeyParser keyParser = EaxSerializationSupport.KEY_PARSER;
        // Only the AES-EAX type URL is handled; any other URL is an IllegalArgumentException
        // rather than a GeneralSecurityException.
        if (protoKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            try {
                EaxKeyProto keyProto = EaxKeyProto.parseFrom(protoKey.value, ExtensionRegistry.EMPTY);
                // Keys of any version other than 0 are rejected.
                if (keyProto.getVersion() == 0) {
                    EaxParametersBuilder builder = new EaxParametersBuilder();
                    // Key size comes from the stored key bytes, and IV size from the key's params.
                    builder.setKeySizeBytes(keyProto.getKeyValue().size());
                    builder.setIvSizeBytes(keyProto.getParams().getIvSize());
                    builder.setDefaultTagSize();
                    // The output prefix type of the serialized key sets the parameters' variant.
                    builder.variant = EaxSerializationSupport.toVariant(protoKey.outputPrefix);
                    EaxParameters parameters = builder.build();
                    EaxKeyBuilder keyBuilder = new EaxKeyBuilder();
                    keyBuilder.parameters = parameters;
                    // The raw key bytes are placed in a SecretByteSource rather than kept as a
                    // plain array on the key.
                    keyBuilder.keyBytes = SecretByteSource.copyOf(keyProto.getKeyValue().toByteArray());
                    keyBuilder.idRequirement = protoKey.idRequirement;
                    return keyBuilder.build();
                }
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            } catch (zzgwy e) {
                throw new GeneralSecurityException("Parsing AesEaxcKey failed");
            }
        } else {
            throw new IllegalArgumentException("Wrong type URL in call to AesEaxProtoSerialization.parseKey");
        }
    }

    public static long readUInt32(InputStream inputStream) throws IOException {
        // Returned as a long so all 32 bits stay unsigned; bytes FF FF FF FF read as 4294967295,
        // not -1.
        return readUnsigned(inputStream, 4);
    }

    public static int readUInt8(InputStream inputStream) throws IOException {
        // One byte, returned as 0 to 255.
        return (int) readUnsigned(inputStream, 1);
    }

    // Looks up key (and value, when values are given) in a compact hash table, unlinks the matching entry and returns its index, or -1.
    public static int findIndex(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int hash = HashSupport.smearedHash(key);
        // The bucket is the hash's low bits; mask is the table size minus one.
        int bucket = mask & hash;
        // Table slots hold the first entry's index plus one, so 0 means an empty bucket.
        int arrayValue = getArrayValue(table, bucket);
        if (arrayValue == 0) {
            return -1;
        }
        int prefixMask = ~mask;
        // Each entry keeps the hash bits above mask, so entries whose hashes differ there are
        // skipped without comparing keys.
        int hashPrefix = hash & prefixMask;
        int previous = -1;
        while (true) {
            int entryIndex = arrayValue - 1;
            int entry = entries[entryIndex];
            // The value must also match only when a values array is supplied.
            if ((entry & prefixMask) == hashPrefix && objects.ObjectUtils.equal(key, keys[entryIndex]) && (values == null || objects.ObjectUtils.equal(value, values[entryIndex]))) {
                int next = entry & mask;
                // Unlinking the chain head points the table slot at its successor; otherwise the
                // predecessor's link bits are rewritten and its hash prefix is kept.
                if (previous == -1) {
                    setArrayValue(table, bucket, next);
                } else {
                    entries[previous] = mergeBits(entries[previous], next, mask);
                }
                return entryIndex;
            }
            // Follows the link to the next entry; 0 ends the chain.
            arrayValue = entry & mask;
            if (arrayValue == 0) {
                return -1;
            }
            previous = entryIndex;
        }
    }

    public static int getArrayValue(Object table, int index) {
        if (table instanceof byte[]) {
            // Byte and short slots are read unsigned, so they hold 0 to 255 and 0 to 65535.
            return ((byte[]) table)[index] & 255;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & 65535;
        }
        return ((int[]) table)[index];
    }

    public static int utf8Length(String str) {
        // Encodes the whole string to count its bytes; "é" counts as 2 and "a" as 1.
        return str.getBytes(StandardCharsets.UTF_8).length;
    }

    public static void writeUtf8(OutputStream outputStream, String str) throws IOException {
        outputStream.write(str.getBytes(StandardCharsets.UTF_8));
    }

    public static void clearArray(Object table) {
        // Zero marks every slot as an empty bucket.
        if (table instanceof byte[]) {
            Arrays.fill((byte[]) table, (byte) 0);
        } else if (table instanceof short[]) {
            Arrays.fill((short[]) table, (short) 0);
        } else {
            Arrays.fill((int[]) table, 0);
        }
    }

    public static void setArrayValue(Object table, int index, int value) {
        // The casts keep only the low 8 or 16 bits, matching the unsigned reads in getArrayValue.
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }

    public static void writeLittleEndian(OutputStream outputStream, long value, int byteCount) throws IOException {
        byte[] bytes = new byte[byteCount];
        for (int i = 0; i < byteCount; i++) {
            // Byte i holds bits 8i to 8i+7. Example: 0x0102 with byteCount 2 writes 02 then 01;
            // bytes above byteCount are dropped.
            bytes[i] = (byte) ((int) ((value >> (i * 8)) & 255));
        }
        outputStream.write(bytes);
    }

    public static void writeUInt16(OutputStream outputStream, int value) throws IOException {
        writeLittleEndian(outputStream, (long) value, 2);
    }

    public static void writeUInt8(OutputStream outputStream, int value) throws IOException {
        writeLittleEndian(outputStream, (long) value, 1);
    }

    public static int hashCodeOf(Set set) {
        // Sums element hashes with null counting as 0, as Set.hashCode requires; the sum may wrap
        // around int overflow.
        int hash = 0;
        for (Object element : set) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }

    public static LockHandle getDefaultLock() {
        return ZERO_LOCK;
    }

    public static Object callWithClearedIdentity(measurement.IdentityCall call) {
        try {
            // Runs first under the caller's identity and retries under this process's identity
            // only after a SecurityException.
            return call.call();
        } catch (SecurityException e) {
            long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                return call.call();
            } finally {
                // The caller's identity is restored even when the retry throws, and that exception
                // propagates.
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
        }
    }

    // Flipping the sign bit turns an unsigned comparison into a signed one.
    public static int compareUnsigned(long first, long second) {
        // Example: first -1 (unsigned maximum) and second 1 flip to Long.MAX_VALUE and MIN_VALUE +
        // 1, so the result is 1.
        long flippedFirst = first ^ Long.MIN_VALUE;
        long flippedSecond = second ^ Long.MIN_VALUE;
        if (flippedFirst < flippedSecond) {
            return -1;
        }
        return flippedFirst > flippedSecond ? 1 : 0;
    }

    public static byte[] deflate(byte[] data) throws IOException {
        // Level 1 is the fastest compression setting.
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream, deflater);
            try {
                deflaterOutputStream.write(data);
                // close() finishes the deflate stream, so the buffer holds complete compressed
                // data before toByteArray.
                deflaterOutputStream.close();
                deflater.end();
                return byteArrayOutputStream.toByteArray();
            } catch (Throwable error) {
                deflaterOutputStream.close();
                throw error;
            }
        } catch (Throwable failure) {
            // end() frees the deflater's native memory on the failure path as well.
            deflater.end();
            throw failure;
        }
    }

    public static Object newHashArray(int size) {
        // Size must be a power of two from 2 to 2^30; 1, 3 or 2^31 throw.
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException(android.support.v4.media.a_2.e("must be power of 2 between 2^1 and 2^30: ", size));
        }
        // Uses the narrowest array type whose unsigned range holds the size: 64 gives byte[64],
        // 512 gives short[512], and 131072 gives int[131072].
        if (size <= 256) {
            return new byte[size];
        }
        if (size <= 65536) {
            return new short[size];
        }
        return new int[size];
    }

    public static int mergeBits(int original, int bits, int mask) {
        // Replaces only the bits under mask. Example: original 0x1205, bits 0x07, mask 0xFF gives
        // 0x1207.
        return (original & (~mask)) | (bits & mask);
    }

    public static int computeTableSize(int size) {
        // Example: size 10 gives 11 * 4 = 44, and size 40 gives 41 * 2 = 82.
        return (size + 1) * (size < 32 ? 4 : 2);
    }

    public static List parseScaledKeyframes(JsonReader jsonReader, float scale, com.airbnb.lottie.LottieComposition composition, parser.KeyframeValueParser valueParser) throws format.KeyframeParseException {
        // Values are multiplied by scale while parsing; the final false is passed the same way by
        // every caller except parseShapeAnimation.
        return parser.KeyframeListParser.parse(jsonReader, composition, scale, valueParser, false);
    }

    public static List parseKeyframes(JsonReader jsonReader, com.airbnb.lottie.LottieComposition composition, parser.KeyframeValueParser valueParser) throws format.KeyframeParseException {
        return parser.KeyframeListParser.parse(jsonReader, composition, 1.0f, valueParser, false);
    }

    public static animatable.BasicAnimatable parseFloatAnimation(JsonReader jsonReader, com.airbnb.lottie.LottieComposition composition) throws format.KeyframeParseException {
        // Float values are parsed without scaling.
        return new animatable.BasicAnimatable(parseKeyframes(jsonReader, composition, parser.BasicValueParser.INSTANCE));
    }

    public static animatable.ScaledAnimatable parseIntegerAnimation(JsonReader jsonReader, com.airbnb.lottie.LottieComposition composition) throws format.KeyframeParseException {
        // Passes isDp true, so values are scaled by the display density.
        return parseColorAnimation(jsonReader, composition, true);
    }

    public static animatable.ScaledAnimatable parseColorAnimation(JsonReader jsonReader, com.airbnb.lottie.LottieComposition composition, boolean isDp) throws format.KeyframeParseException {
        // Scales by display density only when isDp is true, otherwise by 1.
        return new animatable.ScaledAnimatable(parseScaledKeyframes(jsonReader, isDp ? display.DensityHelper.scale() : 1.0f, composition, ParserInstances.FLOAT_VALUES));
    }

    public static animatable.PointAnimatable parsePointAnimation(JsonReader jsonReader, com.airbnb.lottie.LottieComposition composition) throws format.KeyframeParseException {
        return new animatable.PointAnimatable(parseKeyframes(jsonReader, composition, shared.ValueInstances.POINT_PARSER));
    }

    public static animatable.ShapeAnimatable parseShapeAnimation(JsonReader jsonReader, com.airbnb.lottie.LottieComposition composition) throws format.KeyframeParseException {
        // Shapes are always scaled by display density, and the final flag is true only here.
        return new animatable.ShapeAnimatable(parser.KeyframeListParser.parse(jsonReader, composition, display.DensityHelper.scale(), parser.ShapeValueParser.INSTANCE, true));
    }

    public static String readString(InputStream inputStream, int length) throws IOException {
        // length counts bytes, not characters; a multi-byte UTF-8 character uses several of them.
        return new String(readFully(inputStream, length), StandardCharsets.UTF_8);
    }

    public static long readUnsigned(InputStream inputStream, int byteCount) throws IOException {
        byte[] readFully = readFully(inputStream, byteCount);
        long result = 0;
        for (int i = 0; i < byteCount; i++) {
            // Byte i is shifted left by 8i. Example: bytes 0x34, 0x12 give 0x1234, which is 4660.
            result += ((long) (readFully[i] & 255)) << (i * 8);
        }
        return result;
    }

    public static int readUInt16Le(InputStream inputStream) throws IOException {
        // Two bytes, returned as 0 to 65535.
        return (int) readUnsigned(inputStream, 2);
    }

    // Bit 0 of the caller's flags becomes SoLoader flag 16; no other flag is passed on.
    @Override
    public boolean loadLibrary(String name, int loadFlags) {
        int soLoaderFlags = 0;
        if ((loadFlags & 1) != 0) {
            soLoaderFlags = 16;
        }
        // Example: loadFlags 3 loads with 16, and loadFlags 2 loads with 0.
        return SoLoader.loadLibrary(name, soLoaderFlags | 0);
    }

    @Override
    public void recycle(Object item) {
        ((ReleasableItem) item).release();
    }

    @Override
    public Object createKeyPairGenerator(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider lets KeyPairGenerator search the installed providers in priority order.
        return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
    }
}
