// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package coroutines;

public class TaskLoop {
    public collections.TaskDeque unconfinedQueue;

    public boolean isUnconfinedActive() { return false; }

    public void incrementUseCount(boolean unconfined) {
    }

    public void decrementUseCount(boolean unconfined) {
    }

    public boolean processNextUnconfined() { return false; }
}
