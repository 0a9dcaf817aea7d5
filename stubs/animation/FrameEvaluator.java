// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package animation;

public interface FrameEvaluator {
    Object evaluate(float fraction, Object startValue, Object endValue);
}
