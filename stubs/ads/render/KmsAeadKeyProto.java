// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class KmsAeadKeyProto {
    public static KmsAeadKeyProto parseFrom(Object value, ProtoRegistry registry) throws com.google.android.gms.internal.ads.zzgwy { return null; }

    public int getVersion() { return 0; }

    public KmsKeyParameters getParams() { return null; }
}
