// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class StringPair {
    public StringPair() {}
    public StringPair(Object a0, Object a1) {}
}
