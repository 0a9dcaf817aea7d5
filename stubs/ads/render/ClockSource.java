// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class ClockSource {
    public <T> T createHandler(Object a0, Object a1) { return null; }
    public <T> T elapsedRealtime() { return null; }
}
