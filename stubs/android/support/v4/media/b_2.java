// Stand-in for R8's StringBuilder helper under the name b_2; only members ads/render uses.
package android.support.v4.media;

public class b_2 {
    public static StringBuilder a(Object a0) { return new StringBuilder(String.valueOf(a0)); }
}
