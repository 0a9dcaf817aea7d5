// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package handlers;

public class DispatchCallback {
    public DispatchCallback() {}
    public DispatchCallback(Object a0, Object a1) {}
}
