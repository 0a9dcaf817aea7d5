// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package notifiers;

public class EventNotifier {
    public EventNotifier() {}
    public EventNotifier(Object a0, Object a1) {}
}
