// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class AacUtil {
    public static <T> T parseConfig(Object a0, Object a1) { return null; }
}
