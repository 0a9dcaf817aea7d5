// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class FutureChain {
    public static <T> T from(Object source) { return null; }
}
