// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package coroutine;

public class CancellableTask {
    public static CancellableTask STATE_UPDATER;
    public static CancellableTask DECISION_UPDATER;
    public <T> T set(Object... a) { return null; }
    public <T> T detachChild(Object... a) { return null; }
}
