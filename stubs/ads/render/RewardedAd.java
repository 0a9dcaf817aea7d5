// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class RewardedAd extends ads.render.LoadedAd {
    public static ads.render.RewardedAd.Options options;
    public static class Options {
        public Object source;
    }
}
