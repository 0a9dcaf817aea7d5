// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class ResponseFetcher {
    public ResponseFetcher responseQueue;
    public ResponseFetcher startTime;
    public static <T> T defaultResponse(Object... a) { return null; }
    public <T> T poll(Object... a) { return null; }
    public <T> T logEvent(Object... a) { return null; }
}
