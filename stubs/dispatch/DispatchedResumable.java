// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package dispatch;

public class DispatchedResumable implements suspend.Resumable {
    public static java.util.concurrent.atomic.AtomicReferenceFieldUpdater REUSABLE_UPDATER;
}
