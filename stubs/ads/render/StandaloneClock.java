// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class StandaloneClock {
    public ads.render.PlaybackTimeline timeline;
    public StandaloneClock() {}
    public StandaloneClock(Object a0) {}
    public <T> T setTimeline(Object a0) { return null; }
}
