// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class CompositeCondition extends Condition {
    public CompositeCondition(java.util.List conditions) {
    }
}
