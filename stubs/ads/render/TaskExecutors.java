// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class TaskExecutors {
    public static TaskExecutor PRIMARY;
    public static TaskExecutor SECONDARY;
    public static TaskExecutor DEFAULT;
}
