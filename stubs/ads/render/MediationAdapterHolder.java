// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class MediationAdapterHolder {
    public ads.render.MediationAdapterHolder.Adapter adapter;
    public static class Adapter {
        public <T> T getResult() { return null; }
    }
}
