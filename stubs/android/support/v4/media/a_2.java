// Stand-in for R8's string-concatenation helper under the name a_2; only members ads/render uses.
package android.support.v4.media;

public class a_2 {
    public static String e(Object a0, Object a1) { return String.valueOf(a0) + a1; }
}
