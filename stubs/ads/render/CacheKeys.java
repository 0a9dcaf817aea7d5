// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class CacheKeys {
    public static <T> T forUrl(Object a0) { return null; }
}
