// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class EventQueue {
    public <T> T enqueue(Object a0) { return null; }
}
