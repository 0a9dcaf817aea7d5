// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class LoadTracker {
    public <T> T attachEvent(Object a0) { return null; }
    public <T> T finish() { return null; }
    public <T> T setAdapterInfo(Object a0) { return null; }
    public <T> T setError(Object a0) { return null; }
    public <T> T setResponseInfo(Object a0) { return null; }
}
