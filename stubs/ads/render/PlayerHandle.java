// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class PlayerHandle {
    public <T> T bufferedDuration() { return null; }
    public <T> T contentPosition() { return null; }
    public <T> T groupIndex() { return null; }
    public <T> T indexInGroup() { return null; }
    public <T> T position() { return null; }
    public <T> T timeline() { return null; }
    public int windowIndex() { return 0; }
}
