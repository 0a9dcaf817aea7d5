// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class NativeAdHandler {
    public ads.render.NativeAdHandler.Executor executor;
    public static class Executor {
        public <T> T execute(Object a0) { return null; }
    }
}
