// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class SerializedProtoKey implements KeySerialization {
    public String typeUrl;
    public Object value;
    public Object outputPrefix;
    public Integer idRequirement;
}
