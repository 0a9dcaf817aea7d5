// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class IndexedCallback {
    public IndexedCallback() {}
    public IndexedCallback(Object a0, Object a1) {}
    public IndexedCallback(int index) {}
}
