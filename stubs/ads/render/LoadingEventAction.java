// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class LoadingEventAction {
    public LoadingEventAction() {}
    public LoadingEventAction(Object a0, Object a1) {}
}
