// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class EaxKeyBuilder {
    public EaxParameters parameters;
    public Object keyBytes;
    public Integer idRequirement;

    public NetworkModule build() { return null; }
}
