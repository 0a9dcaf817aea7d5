// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package concurrent;

public class ObservableFuture {
    public <T> T addListener(Object a0, Object a1) { return null; }
    public <T> T get() { return null; }
}
