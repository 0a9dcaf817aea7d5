// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class MathUtil {
    public static float lerp(float end, float start, float fraction, float fallback) { return 0; }
}
