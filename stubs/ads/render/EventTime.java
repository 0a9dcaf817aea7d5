// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class EventTime {
    public EventTime() {}
    public EventTime(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object a8, Object a9) {}
}
