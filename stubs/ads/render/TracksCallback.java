// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class TracksCallback {
    public TracksCallback() {}
    public TracksCallback(Object a0, Object a1, Object a2) {}
}
