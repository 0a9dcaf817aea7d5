// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package media;

public interface TrackReceiver {
    void reset();

    ads.render.TrackSink createSession(int id, int type);

    void onEvent(ads.render.SeekInfo flushInterval);
}
