// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class AdLoadCallbacks {
    public static <T> T onAdFailedToLoad(Object a0) { return null; }
}
