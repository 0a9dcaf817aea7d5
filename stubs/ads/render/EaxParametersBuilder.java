// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class EaxParametersBuilder {
    public <T> T setDefaultTagSize(Object... a) { return null; }
    public EaxParametersBuilder variant;
    public <T> T build(Object... a) { return null; }
}
