// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class BundleModule {
    public static ads.render.BundleModule.Holder holder;
    public static class Holder {
        public Object extras;
    }
}
