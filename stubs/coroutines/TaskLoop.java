// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package coroutines;

public class TaskLoop {
    public <T> T isUnconfinedActive(Object... a) { return null; }
    public TaskLoop unconfinedQueue;
    public <T> T incrementUseCount(Object... a) { return null; }
    public <T> T processNextUnconfined(Object... a) { return null; }
    public <T> T decrementUseCount(Object... a) { return null; }
}
