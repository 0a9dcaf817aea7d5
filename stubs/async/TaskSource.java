// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package async;

public class TaskSource {
    public async.TaskSource.Task task;
    public static class Task {
        public <T> T setResult(Object a0) { return null; }
    }
}
