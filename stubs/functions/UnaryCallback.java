// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package functions;

public interface UnaryCallback extends UnaryFunction {
}
