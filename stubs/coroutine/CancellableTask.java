// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package coroutine;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class CancellableTask {
    public static AtomicReferenceFieldUpdater STATE_UPDATER;
    public static AtomicIntegerFieldUpdater DECISION_UPDATER;

    public CancellableTask(suspend.Resumable continuation, int resumeMode) {
    }

    public void detachChild() {
    }
}
