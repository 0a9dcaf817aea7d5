// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class TrackIdSource {
    public <T> T generateNewId() { return null; }
    public <T> T getFormatId() { return null; }
    public <T> T getTrackId() { return null; }
}
