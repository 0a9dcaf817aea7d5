// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class SeekPoints {
    public ads.render.SeekPoints.First first;
    public ads.render.SeekPoints.Second second;
    public SeekPoints() {}
    public SeekPoints(Object a0, Object a1) {}
    public static class First {
        public int position;
        public Object timeUs;
    }
    public static class Second {
        public int position;
        public Object timeUs;
    }
}
