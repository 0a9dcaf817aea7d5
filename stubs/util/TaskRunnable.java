// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package util;

public class TaskRunnable {
    public TaskRunnable() {}
    public TaskRunnable(Object a0, Object a1) {}
}
