// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class LoadedAdState {
    public ads.render.LoadedAdState.Config getConfig() { return null; }
    public ads.render.LoadedAdState.GetListener getListener() { return null; }
    public static class Config {
        public Object adInfo;
    }
    public static class GetListener {
        public static <T> T onFailedToLoad(Object a0) { return null; }
    }
}
