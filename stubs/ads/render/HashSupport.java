// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class HashSupport {
    public static <T> T smearedHash(Object... a) { return null; }
}
