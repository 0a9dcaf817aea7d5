// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class SizeCallback {
    public SizeCallback() {}
    public SizeCallback(Object a0, Object a1) {}
}
