// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class FutureUtils {
    public static <T> T immediate(Object a0) { return null; }
    public static <T> T withTimeout(Object... a) { return null; }
    public static <T> T transform(Object... a) { return null; }
    public static <T> T catching(Object... a) { return null; }
}
