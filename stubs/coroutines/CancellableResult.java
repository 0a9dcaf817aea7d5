// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package coroutines;

public class CancellableResult {
    public static CancellableResult onCancellation;
    public <T> T invoke(Object... a) { return null; }
}
