// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package actions;

public class EventAction {
    public EventAction() {}
    public EventAction(Object a0, Object a1) {}
}
