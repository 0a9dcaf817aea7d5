// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package invokers;

public class EventInvoker {
    public EventInvoker() {}
    public EventInvoker(Object a0, Object a1, Object a2) {}
}
