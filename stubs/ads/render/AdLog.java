// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class AdLog {
    public static <T> T debug(Object a0) { return null; }
    public static <T> T error(Object a0, Object a1) { return null; }
}
