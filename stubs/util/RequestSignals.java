// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package util;

public class RequestSignals {
    public Object adUnitId;
    public Object requestId;
    public Object responseBody;
    public Object version;
    public RequestSignals() {}
    public RequestSignals(Object a0) {}
}
