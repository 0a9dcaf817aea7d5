// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class QuadResult {
    public QuadResult() {}
    public QuadResult(Object a0, Object a1, Object a2, Object a3) {}
    public runtime.Value evaluate(runtime.Value value) { return null; }
}
