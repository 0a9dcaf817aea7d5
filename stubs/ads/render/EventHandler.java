// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class EventHandler {
    public ads.render.EventHandler.Executor executor;
    public static <T> T shouldHandle(Object a0, Object a1) { return null; }
    public static class Executor {
        public <T> T execute(Object a0) { return null; }
    }
}
