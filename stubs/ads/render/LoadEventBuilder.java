// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class LoadEventBuilder {
    public <T> T build() { return null; }
    public <T> T setAdapterInfo(Object a0) { return null; }
    public <T> T setError(Object a0) { return null; }
    public <T> T setException(Object a0) { return null; }
    public <T> T setResponseInfo(Object a0) { return null; }
    public <T> T setSuccess(Object a0) { return null; }
}
