// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class SerializedProtoKey {
    public SerializedProtoKey typeUrl;
    public SerializedProtoKey value;
    public SerializedProtoKey outputPrefix;
    public SerializedProtoKey idRequirement;
}
