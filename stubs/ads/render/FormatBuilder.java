// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class FormatBuilder {
    public int channelCount;
    public Object codecs;
    public Object initializationData;
    public Object sampleMimeType;
    public int sampleRate;
}
