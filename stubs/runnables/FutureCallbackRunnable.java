// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package runnables;

public class FutureCallbackRunnable {
    public FutureCallbackRunnable() {}
    public FutureCallbackRunnable(Object a0, Object a1, Object a2) {}
}
