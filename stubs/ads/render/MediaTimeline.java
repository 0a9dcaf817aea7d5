// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class MediaTimeline {
    public static ads.render.MediaTimeline EMPTY;
    public ads.render.MediaTimeline.GetPeriod getPeriod(Object a0, Object a1) { return null; }
    public <T> T getWindow(Object a0, Object a1, Object a2) { return null; }
    public boolean isEmpty() { return false; }
    public int windowCount() { return 0; }
    public static class GetPeriod {
        public static int windowIndex;
    }
}
