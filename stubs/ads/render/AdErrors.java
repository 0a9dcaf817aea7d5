// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class AdErrors {
    public static <T> T fromThrowable(Object a0, Object a1) { return null; }
    public static <T> T create(Object... a) { return null; }
}
