// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package animatable;

public class ShapeAnimatable {
    public ShapeAnimatable(java.util.List keyframes) {
    }
}
