// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public interface StreamReader {
    default void consume(ads.render.ByteReader a0) {  }
    default void createTracks(ads.render.TrackSink a0, ads.render.TrackIdSource a1) {  }
    default void onDiscontinuity(boolean a0) {  }
    default void resetState() {  }
    default void setTimestamp(long a0, int a1) {  }
}
