// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public interface AdRequestHandler {
    default java.lang.Object peekValue() { return null; }
    default concurrent.PendingResult request(request.RequestParams a0, ads.render.RequestDelegate a1, java.lang.Object a2) { return null; }
}
