// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package text;

public class StringBuilders {
    public static <T> T build(Object a0, Object a1, Object a2) { return null; }
}
