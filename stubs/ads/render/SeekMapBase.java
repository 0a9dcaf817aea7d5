// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class SeekMapBase {
    public SeekMapBase() {}
    public SeekMapBase(Object a0) {}
    public ads.render.SeekPoints getSeekPoints(long a0) { return null; }
}
