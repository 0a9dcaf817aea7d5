// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class EaxKeyBuilder {
    public EaxKeyBuilder parameters;
    public EaxKeyBuilder keyBytes;
    public EaxKeyBuilder idRequirement;
    public <T> T build(Object... a) { return null; }
}
