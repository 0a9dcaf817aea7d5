// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package animatable;

public class BasicAnimatable {
    public BasicAnimatable(java.util.List keyframes) {
    }
}
