// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class TrackFormatBuilder {
    public Object averageBitrate;
    public int channelCount;
    public Object id;
    public Object language;
    public Object mimeType;
    public Object peakBitrate;
    public int sampleRate;
}
