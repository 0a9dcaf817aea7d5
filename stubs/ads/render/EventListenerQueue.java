// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class EventListenerQueue {
    public ads.render.EventListenerQueue.Clock clock;
    public ads.render.EventListenerQueue.Listeners listeners;
    public Object strictThreading;
    public EventListenerQueue() {}
    public EventListenerQueue(Object a0, Object a1, Object a2, Object a3, Object a4) {}
    public <T> T flushEvents() { return null; }
    public <T> T queueEvent(Object a0, Object a1) { return null; }
    public static class Clock {
    }
    public static class Listeners {
    }
}
