// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class KeyEnvelopeBuilder {
    public KeyEnvelopeBuilder() {}
    public KeyEnvelopeBuilder(Object a0) {}
}
