// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package viewtree;

public class ViewTreeObserverHolder {
    public ViewTreeObserverHolder() {}
    public ViewTreeObserverHolder(Object a0) {}
    public <T> T getObserver() { return null; }
}
