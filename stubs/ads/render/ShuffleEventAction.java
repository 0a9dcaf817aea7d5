// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class ShuffleEventAction {
    public ShuffleEventAction() {}
    public ShuffleEventAction(Object a0, Object a1) {}
}
