// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class MediaProvider {
    public MediaProvider() {}
    public MediaProvider(Object a0, Object a1, Object a2, Object a3) {}
}
