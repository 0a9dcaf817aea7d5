// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package relays;

public class EventRelay {
    public EventRelay() {}
    public EventRelay(Object a0, Object a1, Object a2) {}
}
