// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class LoadCanceledAction {
    public LoadCanceledAction() {}
    public LoadCanceledAction(Object a0, Object a1, Object a2) {}
}
