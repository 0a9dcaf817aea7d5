// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package binder;

public class BaseProxy {
    public binder.BaseProxy.Remote remote;
    public <T> T obtainData() { return null; }
    public static class Remote {
        public <T> T transact(Object a0, Object a1, Object a2, Object a3) { return null; }
    }
}
