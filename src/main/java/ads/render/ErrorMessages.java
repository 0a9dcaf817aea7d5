/*
 * Static helpers that join message parts into a string, a StringBuilder, or a zzcf that wraps a
 * cause. A null part shows up as the text "null".
 */
package ads.render;

import com.google.android.gms.internal.ads.zzcf;

public final class ErrorMessages {
    public static zzcf createException(String part1, long part2, String part3, Throwable cause) {
        return zzcf.a(String.valueOf(part1) + part2 + part3, cause);
    }

    public static String concat4(String a, String b, String c, String v) {
        return String.valueOf(a) + b + c + v;
    }

    public static StringBuilder buildMessage(String part1, int part2, String part3, int part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }
}
