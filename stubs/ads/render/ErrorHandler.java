// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class ErrorHandler {
    public <T> T onError(Object a0) { return null; }
}
