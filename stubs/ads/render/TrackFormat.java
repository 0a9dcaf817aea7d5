// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class TrackFormat {
    public int channelCount;
    public Object mimeType;
    public int sampleRate;
    public TrackFormat() {}
    public TrackFormat(Object a0) {}
}
