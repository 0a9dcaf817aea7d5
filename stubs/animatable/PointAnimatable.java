// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package animatable;

public class PointAnimatable {
    public PointAnimatable(java.util.List keyframes) {
    }
}
