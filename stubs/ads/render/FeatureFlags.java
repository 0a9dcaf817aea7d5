// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class FeatureFlags {
    public static ads.render.FeatureFlags.TRACKING_ENABLED TRACKING_ENABLED;
    public static class TRACKING_ENABLED {
        public <T> T value() { return null; }
    }
}
