// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package runtime;

public class NumberValue extends Value {
    public NumberValue(double value) {
    }
}
