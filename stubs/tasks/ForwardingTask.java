// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package tasks;

public class ForwardingTask {
    public ForwardingTask() {}
    public ForwardingTask(Object a0, Object a1) {}
}
