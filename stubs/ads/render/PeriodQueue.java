// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class PeriodQueue {
    public Object currentPeriod;
    public Object periodData;
    public Object playingPeriod;
    public Object queue;
    public Object readingPeriod;
    public Object timelines;
    public PeriodQueue() {}
    public PeriodQueue(Object a0) {}
    public static <T> T resolveCurrent(Object a0, Object a1, Object a2, Object a3) { return null; }
    public <T> T updateTimeline(Object a0) { return null; }
}
