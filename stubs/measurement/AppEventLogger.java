// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package measurement;

public class AppEventLogger {
    public static <T> T logEvent(Object a0, Object a1, Object a2) { return null; }
}
