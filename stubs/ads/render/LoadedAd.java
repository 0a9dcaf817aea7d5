// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class LoadedAd {
    public ads.render.LoadedAd.AdapterInfo adapterInfo;
    public ads.render.LoadedAd.Components components;
    public static ads.render.LoadedAd.ResponseInfo responseInfo;
    public static <T> T notifyLoaded() { return null; }
    public static class AdapterInfo {
        public Object adapterData;
    }
    public static class Components {
        public androidx.appcompat.app.q_2 controller;
    }
    public static class ResponseInfo {
        public Object responseData;
    }
}
