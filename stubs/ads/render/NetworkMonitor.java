// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class NetworkMonitor {
    public ads.render.NetworkMonitor.Available available;
    public Object capabilities;
    public static class Available {
        public <T> T set(Object a0) { return null; }
    }
}
