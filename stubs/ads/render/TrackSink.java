// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class TrackSink {
    public <T> T track(Object a0, Object a1) { return null; }
}
