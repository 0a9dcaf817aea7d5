// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class RollingHash {
    public static <T> T hashRange(Object a0, Object a1, Object a2) { return null; }
    public static <T> T joinRange(Object a0, Object a1, Object a2) { return null; }
    public static <T> T offer(Object a0, Object a1, Object a2, Object a3, Object a4) { return null; }
    public static <T> T power(Object a0, Object a1) { return null; }
}
