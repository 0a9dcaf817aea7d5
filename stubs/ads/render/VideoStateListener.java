// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class VideoStateListener {
    public static <T> T onVideoState(Object a0) { return null; }
}
