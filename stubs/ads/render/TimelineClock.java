// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public interface TimelineClock {
    default long getDuration() { return 0; }
    default ads.render.PlaybackTimeline getTimeline() { return null; }
    default void setTimeline(ads.render.PlaybackTimeline a0) {  }
}
