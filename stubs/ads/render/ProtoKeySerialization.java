// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class ProtoKeySerialization implements KeySerialization {
    public String typeUrl;
    public com.google.android.gms.internal.ads.zzgss outputPrefix;
    public Object value;
}
