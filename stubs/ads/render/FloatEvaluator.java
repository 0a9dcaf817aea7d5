// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public interface FloatEvaluator {
    Object evaluate(float fraction, Object startValue, Object endValue);
}
