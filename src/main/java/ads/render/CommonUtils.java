/*
 * Groups unrelated static helpers and constant tables. The helpers cover a blocking wait for an ad
 * response, hex encoding and decoding, sRGB and L* color conversions, theme attribute color
 * lookup, array and collection copying, audio packet timing, script-value reduce and filter,
 * Bundle value access and integer range helpers. Most methods stand alone; the bytesToHex methods
 * read the shared HEX_DIGITS tables and lstarToArgb reads WHITE_POINT. The class also implements
 * several callback interfaces, whose methods are no-ops or thin delegations, and the static block
 * creates separate instances exposed under each interface.
 */
package ads.render;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import com.google.android.gms.internal.ads.zzfpm;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import attr.AttributeResolver;
import collect.SetFactory;
import config.FlagHolder;
import config.FlagProvider;
import config.FlagValueSupplier;
import config.Flags;
import content.PermissionStateChecker;
import graphics.ColorHelper;
import runtime.ArgumentChecks;
import runtime.ArrayValue;
import runtime.FlagRegistry;
import runtime.InvalidValue;
import runtime.NumberValue;
import runtime.ScriptFunction;
import runtime.ScriptObject;
import runtime.SerializableSupplierWrapper;
import runtime.StringValue;
import runtime.SupplierWrapper;
import runtime.Value;
import runtime.ValueSupplier;

public class CommonUtils implements StringResolver, EventConsumer, InitListener, ObjectSupplier, FlagValueSupplier, FlagProvider, SetFactory
{
    /**
     * Blocks the calling thread for up to 50000 ms while polling the fetcher's responseQueue, logs
     * event 3004 whether or not a response arrived, and returns ResponseFetcher.defaultResponse()
     * on timeout instead of null.
     */
    public static zzfpm awaitAdResponse(final Context context, final int n, final String s, final String s2, RequestTracker tracker) {
        final ResponseFetcher fetcher = new ResponseFetcher(context, n, s, s2, tracker);
        zzfpm obj;
        int e;
        try {
            obj = (zzfpm) fetcher.responseQueue.poll(50000L, TimeUnit.MILLISECONDS);
        }
        catch (InterruptedException ex) {
            fetcher.logEvent(2009, fetcher.startTime, ex);
            obj = null;
        }
        fetcher.logEvent(3004, fetcher.startTime, null);
        if (obj != null) {
            e = ((zzfpm)obj).A;
            // RequestTracker.responseStatus is written only when a response arrived: 3 when its A
            // equals 7, otherwise 2.
            if (e == 7) {
                e = 3;
            }
            else {
                e = 2;
            }
            RequestTracker.responseStatus = e;
        }
        if (obj == null) {
            obj = ResponseFetcher.defaultResponse();
        }
        return (zzfpm)obj;
    }
    
    public static final int[] CHANNEL_COUNTS;
    public static final int[] SAMPLE_RATES;
    public static final int[] BITRATES;
    public static final CommonUtils STRING_RESOLVER;
    public static final IndexedHandler DEFAULT_HANDLER;
    public static final IndexedCallback PRIMARY_CALLBACK;
    public static final CommonUtils EVENT_CONSUMER;
    public static final IndexedCallback SECONDARY_CALLBACK;
    public static final CommonUtils INIT_LISTENER;
    public static final CommonUtils OBJECT_SUPPLIER;
    public static final CommonUtils FLAG_VALUE_SUPPLIER;
    public static final float[][] ADAPTATION_MATRIX;
    public static final float[][] INVERSE_ADAPTATION_MATRIX;
    public static final float[] WHITE_POINT;
    public static final float[][] RGB_TO_XYZ;
    public static final NamedSymbol REMOVED_TASK;
    public static final NamedSymbol CLOSED_EMPTY;
    public static final CommonUtils FLAG_PROVIDER;
    public static final CommonUtils SET_FACTORY;
    public static final char[] HEX_DIGITS_UPPER;
    public static final char[] HEX_DIGITS_LOWER;
    
    public CommonUtils() {
    }

    static {
        int[] a = new int[]{1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
        CHANNEL_COUNTS = a;
        SAMPLE_RATES = new int[]{-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1};
        BITRATES = new int[]{64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};
        // Each of these fields is its own CommonUtils instance with identical behaviour; they
        // differ only in the interface type through which callers use them.
        STRING_RESOLVER = new CommonUtils();
        DEFAULT_HANDLER = new IndexedHandler(1);
        PRIMARY_CALLBACK = new IndexedCallback(1);
        EVENT_CONSUMER = new CommonUtils();
        SECONDARY_CALLBACK = new IndexedCallback(2);
        INIT_LISTENER = new CommonUtils();
        OBJECT_SUPPLIER = new CommonUtils();
        FLAG_VALUE_SUPPLIER = new CommonUtils();
        ADAPTATION_MATRIX = new float[][] { { 0.401288f, 0.650173f, -0.051461f }, { -0.250268f, 1.204414f, 0.045854f }, { -0.002079f, 0.048952f, 0.953127f } };
        INVERSE_ADAPTATION_MATRIX = new float[][] { { 1.8620678f, -1.0112547f, 0.14918678f }, { 0.38752654f, 0.62144744f, -0.00897398f }, { -0.0158415f, -0.03412294f, 1.0499644f } };
        WHITE_POINT = new float[] { 95.047f, 100.0f, 108.883f };
        RGB_TO_XYZ = new float[][] { { 0.41233894f, 0.35762063f, 0.18051042f }, { 0.2126f, 0.7152f, 0.0722f }, { 0.01932141f, 0.11916382f, 0.9503448f } };
        REMOVED_TASK = new NamedSymbol("REMOVED_TASK", 1);
        CLOSED_EMPTY = new NamedSymbol("CLOSED_EMPTY", 1);
        FLAG_PROVIDER = new CommonUtils();
        SET_FACTORY = new CommonUtils();
        // These are nibble-to-character tables: index 0 to 15 gives the hex digit, and they are
        // read by the two bytesToHex methods.
        HEX_DIGITS_UPPER = new char[] {
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        HEX_DIGITS_LOWER = new char[] {
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        };
    }
    
    public CommonUtils(final boolean b, final boolean b2, CardHelper r) {
    }

    public static int applyAlphaToColor(int color, int alpha) {
        // Scales the color's existing alpha by alpha/255 with integer division. For example, alpha
        // 128 on an opaque color gives 128, and on a color with alpha 128 gives 16384 / 255 = 64.
        alpha = android.graphics.Color.alpha(color) * alpha / 255;
        return ColorHelper.setAlpha(color, alpha);
    }

    // Linearizes an 8-bit sRGB channel and scales it to 0..100
    public static float linearizeChannel(final int n) {
        // For example, 255 gives 1.0, which is above 0.04045, and pow(1, 2.4) = 1, so the result
        // is 100; 10 gives 0.0392, below the threshold, so 0.0392 / 12.92 * 100 ≈ 0.30.
        float n2 = n / 255.0f;
        if (n2 > 0.04045f) {
            n2 = (float)Math.pow((n2 + 0.055f) / 1.055f, 2.4000000953674316);
        }
        else {
            n2 /= 12.92f;
        }
        return n2 * 100.0f;
    }

    public static String bytesToHexLower(final byte[] array) {
        // Each byte becomes two characters, high nibble first, so {0x0A, 0xFF} yields "0aff" and
        // an empty array yields an empty string.
        final char[] out = new char[array.length * 2];
        int i = 0;
        for (int j = 0; j < array.length; ++j) {
            final int byteUnsigned = array[j] & 0xFF;
            final int k = i + 1;
            final char[] hexDigitsLower = HEX_DIGITS_LOWER;
            out[i] = hexDigitsLower[byteUnsigned >>> 4];
            i = k + 1;
            out[k] = hexDigitsLower[byteUnsigned & 0xF];
        }
        return new String(out);
    }

    public static String bytesToHexUpper(final byte[] bytes, final boolean b) {
        final StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; ++i) {
            // When b is set, a zero final byte is left out, so {0x12, 0x00} gives "12" rather than
            // "1200"; zero bytes in any other position are still encoded.
            if (b && i == bytes.length - 1 && (bytes[i] & 0xFF) == 0) {
                break;
            }
            sb.append(HEX_DIGITS_UPPER[(bytes[i] & 0xF0) >>> 4]);
            sb.append(HEX_DIGITS_UPPER[bytes[i] & 0xF]);
        }
        return sb.toString();
    }

    public static void checkArgument(final boolean b) {
        if (b) {
            return;
        }
        throw new IllegalArgumentException();
    }

    public static Object checkElementNonNull(final Object element, final int i) {
        if (element == null) {
            throw new NullPointerException(android.support.v4.media.a_2.e("at index ", i));
        }
        return element;
    }

    public static Object[] checkElementsNonNull(final Object[] array, final int n) {
        // Only the first n slots are checked; an n larger than the array length ends in
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < n; ++i) {
            checkElementNonNull(array[i], i);
        }
        return array;
    }

    // Returns an array of the same runtime type with the given length
    public static Object[] resizeArray(final Object[] array, final int n) {
        Object[] array2;
        // An empty input already serves as the type template; otherwise a zero-length copy
        // supplies the component type. Either way, no original elements are carried over and all n
        // slots end up null.
        if (array.length == 0) {
            array2 = array;
        }
        else {
            array2 = Arrays.copyOf(array, 0);
        }
        return Arrays.copyOf(array2, n);
    }

    public static byte[] hexToBytes(final String s) {
        final int length = s.length();
        if (length % 2 == 0) {
            final byte[] array = new byte[length / 2];
            for (int i = 0; i < length; i += 2) {
                // Each two-character pair is parsed in base 16, so "0aFF" gives {10, -1}; a
                // non-hex character makes Integer.parseInt throw NumberFormatException.
                array[i / 2] = (byte)Integer.parseInt(s.substring(i, i + 2), 16);
            }
            return array;
        }
        throw new IllegalArgumentException("Hex string has odd number of characters");
    }

    public static int lstarToArgb(final float n) {
        // L* below 1 returns 0xFF000000 (opaque black) and L* above 99 returns -1, which is
        // 0xFFFFFFFF (opaque white), without any conversion.
        if (n < 1.0f) {
            return -16777216;
        }
        if (n > 99.0f) {
            return -1;
        }
        // Worked case L* = 50: (50 + 16) / 116 = 0.569, cubed 0.1842, which is above 0.008856452.
        // X, Y and Z therefore become 0.1842 times 95.047, 100 and 108.883, about 17.51, 18.42 and
        // 20.06.
        final float n2 = (n + 16.0f) / 116.0f;
        float n3;
        // Y uses the cube only when L* is above 8 and otherwise uses the linear L* / 903.2963
        // form; X and Z instead choose by whether the cube exceeds 0.008856452.
        if (n > 8.0f) {
            n3 = n2 * n2 * n2;
        }
        else {
            n3 = n / 903.2963f;
        }
        final float n4 = n2 * n2 * n2;
        final boolean b = n4 > 0.008856452f;
        float n5;
        if (b) {
            n5 = n4;
        }
        else {
            n5 = (n2 * 116.0f - 16.0f) / 903.2963f;
        }
        float n6;
        if (b) {
            n6 = n4;
        }
        else {
            n6 = (n2 * 116.0f - 16.0f) / 903.2963f;
        }
        final float[] l = CommonUtils.WHITE_POINT;
        return ColorHelper.xyzToColor(n5 * l[0], n3 * l[1], n6 * l[2]);
    }

    public static int lighterColor(int backgroundColor, int overlayColor, float alphaFraction) {
        // Only the overlay's alpha is scaled and rounded (for example, 200 with fraction 0.5
        // becomes 100) before the overlay is composited with the background through ColorHelper.
        int targetAlpha = Math.round(android.graphics.Color.alpha(overlayColor) * alphaFraction);
        return ColorHelper.compositeColors(ColorHelper.setAlpha(overlayColor, targetAlpha), backgroundColor);
    }

    public static int resolveAttrOrDefault(Context context, int i, int i2) {
        // A null resolution returns the fallback i2 unchanged.
        TypedValue value = AttributeResolver.resolve(context, i);
        if (value != null) {
            return resolveTypedValue(context, value);
        }
        return i2;
    }

    public static int resolveViewAttribute(View view, int i) {
        return resolveTypedValue(view.getContext(), AttributeResolver.resolveOrThrow(view.getContext(), i, view.getClass().getCanonicalName()));
    }

    public static int resolveAttrByName(Context context, int i, String str) {
        return resolveTypedValue(context, AttributeResolver.resolveOrThrow(context, i, str));
    }

    public static int resolveTypedValue(Context context, TypedValue typedValue) {
        // A non-zero resourceId means the TypedValue refers to a resource, so the color is loaded
        // through ColorLoader; otherwise the inline data word is returned as the color.
        int i = typedValue.resourceId;
        if (i != 0) {
            Object lock = PermissionStateChecker.LOCK;
            return PermissionStateChecker.ColorLoader.getColor(context, i);
        }
        return typedValue.data;
    }

    public static Object[] toArray(final Collection collection, final Object[] array) {
        final int size = collection.size();
        Object[] array2 = array;
        // An array that is too small is replaced by a new one with exactly size slots and the same
        // component type; an array that is large enough is filled in place.
        if (array.length < size) {
            array2 = resizeArray(array, size);
        }
        copyInto(collection, array2);
        // As in the Collection.toArray contract, the slot right after the last element is set to
        // null. For example, two elements copied into a length-4 array give [a, b, null, old
        // fourth].
        if (array2.length > size) {
            array2[size] = null;
        }
        return array2;
    }

    public static Object[] copyInto(Iterable src, Object[] dest) {
        // Writes from index 0 with no bounds check, so dest must have at least as many slots as
        // src yields elements.
        Iterator it = src.iterator();
        int i = 0;
        while (it.hasNext()) {
            dest[i] = it.next();
            i++;
        }
        return dest;
    }

    public static byte[] longToBytes(long j) {
        // Uses the platform's native byte order, so the eight bytes differ between little-endian
        // and big-endian hosts.
        return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(j).array();
    }

    // Header, then the sample count at bytes 10-11 as nanoseconds at 48 kHz, then a fixed 80 ms in nanoseconds
    public static List buildCodecInitData(byte[] bArr) {
        // For example, byte 10 = 0x38 and byte 11 = 0x01 give 0x0138 = 312 samples, and 312 * 1e9
        // / 48000 = 6500000 ns. bArr needs at least 12 bytes, and the list stores that same array
        // rather than a copy.
        long scaledSamples = ((((long) (bArr[11] & 255)) << 8) | ((long) (bArr[10] & 255))) * 1000000000;
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(bArr);
        long j = (long) 48000;
        arrayList.add(longToBytes(scaledSamples / j));
        arrayList.add(longToBytes(80000000));
        return arrayList;
    }

    // Frame count from the low bits of the first byte times the frame duration from its upper bits
    public static long getPacketDuration(byte b, byte b2) {
        int i = b & 255;
        // Frame count: low bits 0 give 1 frame, 1 or 2 give 2 frames, and 3 reads the count from
        // the low six bits of b2.
        int i2 = i & 3;
        int i3 = 2;
        if (i2 == 0) {
            i3 = 1;
        } else if (i2 != 1 && i2 != 2) {
            i3 = b2 & 63;
        }
        i >>= 3;
        int i4 = i & 3;
        // The upper five bits pick the per-frame duration: 16 and up give 2500 << (i & 3), 12 to
        // 15 give 10000 << (i & 1), and lower values give 60000 when i & 3 is 3, else 10000 << (i
        // & 3). For example, b = 0xFC gives one frame, 252 >> 3 = 31, so 2500 << 3 = 20000; b =
        // 0x01 gives two frames of 10000, so 20000.
        long j = (long) (i >= 16 ? 2500 << i4 : i >= 12 ? 10000 << (i4 & 1) : i4 == 3 ? 60000 : 10000 << i4);
        return ((long) i3) * j;
    }

    public static int toIntExact(final long n) {
        final int n2 = (int)n;
        // A narrowing that changes the value fails the check; for example, 2147483648 casts to
        // -2147483648.
        Checks.checkArgument(n2 == n, "Out of range: %s", n);
        return n2;
    }

    public static final Object appendToList(final Object obj, final Object obj2) {
        // Grows a value into a list lazily: null becomes obj2 itself, an ArrayList is appended to
        // in place, and any other single value becomes a new list of the two.
        if (obj == null) {
            return obj2;
        }
        if (obj instanceof ArrayList) {
            ((ArrayList)obj).add(obj2);
            return obj;
        }
        final ArrayList list = new ArrayList(4);
        list.add(obj);
        list.add(obj2);
        return list;
    }

    @Override
    public void onInit(final boolean b, final Context context, final InitOptions options) {
    }

    @Override
    public Object getVersionCode() {
        final FlagHolder f = Flags.holder;
        // Reads versionCode from FlagRegistry.INSTANCE, narrows it to an int and returns it boxed.
        return (int) FlagRegistry.INSTANCE.get().versionCode();
    }

    @Override
    public void release(final Object o) {
        ((Releasable)o).release();
    }
    
    @Override
    public String lookupString(final String s, final String s2) {
        // Returns null for every key and default.
        return null;
    }

    public static Value invoke(final ScriptObject object, final Value value, final QuadResult quadResult, final List list) {
        // The name value must be a StringValue; any other Value kind throws ClassCastException
        // here.
        final StringValue key = (StringValue)value;
        // An existing member is always used, even one named hasOwnProperty, and a member that is
        // not a function is an error rather than being ignored.
        if (object.has(key.value)) {
            final Value member = object.get(key.value);
            if (member instanceof ScriptFunction) {
                return ((ScriptFunction)member).call(quadResult, list);
            }
            throw new IllegalArgumentException(String.format("%s is not a function", key.value));
        }
        else {
            // Without a matching member, hasOwnProperty is the only built-in. It takes exactly one
            // argument, evaluates it, converts it to a string and reports whether the object has
            // that key.
            if (!"hasOwnProperty".equals(key.value)) {
                throw new IllegalArgumentException(String.format("Object has no function %s", key.value));
            }
            ArgumentChecks.requireExactly("hasOwnProperty", 1, list);
            if (object.has(quadResult.evaluate((Value)list.get(0)).asString())) {
                return Value.TRUE;
            }
            return Value.FALSE;
        }
    }

    @Override
    public Object newSortedSet() {
        // Uses natural ordering, so elements added to the set must be mutually Comparable.
        return new TreeSet();
    }

    public static boolean isDarkColor(int foregroundColor) {
        // A color value of 0 returns false at once; for every other color, alpha is ignored.
        if (foregroundColor == 0) {
            return false;
        }
        // Reuses the buffer held in ColorHelper.XYZ_BUFFER and stores a new one when that holder
        // is empty.
        double[] xyz = (double[]) ColorHelper.XYZ_BUFFER.get();
        if (xyz == null) {
            xyz = new double[3];
            ColorHelper.XYZ_BUFFER.set(xyz);
        }
        int red = Color.red(foregroundColor);
        int green = Color.green(foregroundColor);
        int blue = Color.blue(foregroundColor);

        double r = (double) red;
        double g = (double) green;
        double b = (double) blue;

        if (xyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        } else {
            r /= 255.0D;
            if (r < 0.04045D) {
                r /= 12.92D;
            } else {
                r = Math.pow((r + 0.055D) / 1.055D, 2.4D);
            }

            g /= 255.0D;
            if (g < 0.04045D) {
                g /= 12.92D;
            } else {
                g = Math.pow((g + 0.055D) / 1.055D, 2.4D);
            }

            b /= 255.0D;
            if (b < 0.04045D) {
                b /= 12.92D;
            } else {
                b = Math.pow((b + 0.055D) / 1.055D, 2.4D);
            }

            xyz[0] = 100.0D * (0.4124D * r + 0.3576D * g + 0.1805D * b);
            xyz[1] = 100.0D * (0.2126D * r + 0.7152D * g + 0.0722D * b);
            xyz[2] = 100.0D * (0.0193D * r + 0.1192D * g + 0.9505D * b);

            // Returns true when relative luminance Y exceeds 0.5. White gives Y = 1.0 and so true,
            // while gray 128 linearizes to about 0.216 per channel and gives false.
            double y = xyz[1] / 100.0D;
            return y > 0.5D;
        }
    }
    
    public static float lstarToLuminance(float lstar) {
        // L* = 50 gives (66 / 116)^3 * 100 ≈ 18.42; L* = 8 takes the linear branch, giving 8 /
        // 903.2963 * 100 ≈ 0.886.
        if (lstar > 8) {
            lstar = (float) Math.pow((lstar + 16.0) / 116.0, 3.0);
        } else {
            lstar /= 903.2963f;
        }
        return lstar * 100;
    }

    public static Condition concatenate(Condition first, Condition second) {
        // Only first is checked for null; second may be null and is placed in the list as is.
        Objects.requireNonNull(first);
        Condition[] nestedArray = {first, second};
        List nestedList = Arrays.asList(nestedArray);
        return new CompositeCondition(nestedList);
    }

    public static ValueSupplier wrapSerializable(ValueSupplier object) {
        // Already-wrapped suppliers are returned unchanged, so repeated calls do not nest
        // wrappers; Serializable suppliers get SerializableSupplierWrapper and all others get
        // SupplierWrapper.
        if (!(object instanceof SupplierWrapper) && !(object instanceof SerializableSupplierWrapper)) {
            if (object instanceof Serializable) {
                object = new SerializableSupplierWrapper(object);
            } else {
                object = new SupplierWrapper(object);
            }
            return (ValueSupplier) object;
        }
        return object;
    }

    public static final int floorMod(int arg2, int arg3) {
        // Java's % keeps the dividend's sign, so a negative remainder is shifted up by the
        // divisor: floorMod(-7, 3) is -1 + 3 = 2. A zero divisor throws ArithmeticException.
        arg2 %= arg3;
        if (arg2 < 0) {
            return arg2 + arg3;
        }
        return arg2;
    }

    /**
     * Returns the last value reached from start toward end in steps of step without passing end.
     * For example, (0, 10, 3): floorMod(10, 3) - floorMod(0, 3) = 1, so 10 - 1 = 9; (10, 1, -4):
     * floorMod(10, 4) - floorMod(1, 4) = 1, so 1 + 1 = 2.
     */
    public static final int getProgressionLast(int start, int end, int step) {
        if (step > 0) {
            // A range that is already empty in the step's direction returns end unchanged.
            if (start < end) {
                int r1 = floorMod(end, step) - floorMod(start, step);
                end -= floorMod(r1, step);
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                int r1 = -step;
                int r2 = floorMod(start, r1) - floorMod(end, r1);
                end += floorMod(r2, r1);
            }
        }
        return end;
    }

    public static Value reduceArray(ArrayValue array, QuadResult d, List arg2, boolean forward) {
        Value accumulator;
        int left;
        int right;
        int step;

        // The argument count, which must be 1 or 2, is checked before the callback type.
        ArgumentChecks.requireAtLeast("reduce", 1, arg2);
        ArgumentChecks.requireAtMost("reduce", 2, arg2);
        Value callback = d.evaluate((Value) arg2.get(0));

        if (callback instanceof ScriptFunction) {
            if (arg2.size() == 2) {
                accumulator = d.evaluate((Value) arg2.get(1));
                if (accumulator instanceof InvalidValue) {
                    throw new IllegalArgumentException("Failed to parse initial value");
                }
            } else {
                // With no initial value, an empty array is an error; with one, an empty array
                // returns the initial value without calling the callback.
                if (array.length() == 0) {
                    throw new IllegalStateException("Empty array with no initial value error");
                }
                accumulator = null;
            }

            final ScriptFunction accumulatorFn = (ScriptFunction) callback;
            int size = array.length();
            // Forward walks indices 0 to size - 1 and backward walks size - 1 to 0; step carries
            // the direction so one loop condition serves both.
            if (forward) {
                left = 0;
            } else {
                left = size - 1;
            }
            if (forward) {
                right = size - 1;
            } else {
                right = 0;
            }
            step = forward ? 1 : -1;
            // Without an initial value, the first index visited seeds the accumulator and is
            // skipped, so [1, 2, 3] walked forward calls the callback only for indices 1 and 2.
            if (accumulator == null) {
                accumulator = array.get(left);
                left += step;
            }

            // (right - left) * step stays non-negative until left passes right in the walking
            // direction, which makes both bounds inclusive.
            while ((right - left) * step >= 0) {
                // Holes, meaning indices the array lacks, are skipped without calling the
                // callback.
                if (array.has(left)) {
                    // The callback receives the accumulator, the element, the index as a
                    // NumberValue and the array itself.
                    accumulator = accumulatorFn.call(d, Arrays.asList(new Value[]{accumulator, array.get(left), new NumberValue((double) left), array}));
                    if (accumulator instanceof InvalidValue) {
                        throw new IllegalStateException("Reduce operation failed");
                    }
                }
                left += step;
            }

            return accumulator;
        }
        throw new IllegalArgumentException("Callback should be a method");
    }

    public static ArrayValue filterArray(ArrayValue array, QuadResult d, ScriptFunction callback, Boolean stopValue, Boolean skipValue) {
        final ArrayValue result = new ArrayValue();
        final Iterator iterator = array.indices();
        while (iterator.hasNext()) {
            int intValue = (Integer) iterator.next();
            if (array.has(intValue)) {
                Value a = callback.call(d, Arrays.asList(new Value[]{array.get(intValue), new NumberValue((double) intValue), array}));
                // A callback result whose boolean equals stopValue ends the walk and returns what
                // was collected so far, without the current index; a null stopValue never stops
                // the walk.
                if (a.asBoolean().equals(stopValue)) {
                    return result;
                }
                // With a non-null skipValue, only results whose boolean matches it are kept; a
                // null skipValue keeps every result.
                if (skipValue != null && !a.asBoolean().equals(skipValue)) {
                    continue;
                }
                // Stores the callback's result, not the original element, at the same index, so
                // the output keeps index positions and may contain holes.
                result.set(intValue, a);
            }
        }
        return result;
    }

    public static void putBundleValue(Bundle bundle, Object value) {
        // Double and Long keep their types under the "value" key. Every other type, including
        // Integer, is stored as its toString() text, and a null value throws NullPointerException.
        if (value instanceof Double) {
            bundle.putDouble("value", ((Double) value).doubleValue());
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Long) value).longValue());
        } else {
            bundle.putString("value", value.toString());
        }
    }

    public static Object getBundleValue(Bundle bundle, String key, Class expectedType, Object ret) {
        Object object = bundle.get(key);
        // A missing key and a null stored value both return the default ret.
        if (object == null) {
            return ret;
        }
        // Subclasses of expectedType are accepted; any other type throws IllegalStateException
        // naming the key and both types.
        if (expectedType.isAssignableFrom(object.getClass())) {
            return object;
        } else {
            throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, expectedType.getCanonicalName(), object.getClass().getCanonicalName()));
        }
    }

    public static int clampToInt(long value) {
        // Saturates instead of wrapping: for example, 3000000000L gives Integer.MAX_VALUE, where a
        // plain cast would give -1294967296.
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }
}
