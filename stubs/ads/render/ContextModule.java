// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class ContextModule {
    public static ads.render.ContextModule.ProvideAdRequest provideAdRequest() { return null; }
    public static class ProvideAdRequest {
        public String json;
    }
}
