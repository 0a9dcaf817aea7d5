// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package dispatch;

public class DispatchedResumable {
    public static DispatchedResumable REUSABLE_UPDATER;
    public <T> T compareAndSet(Object... a) { return null; }
    public <T> T set(Object... a) { return null; }
}
