// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class RewardedAdHolder {
    public ads.render.RewardedAd currentAd;
    public static ads.render.EventSource source;
}
