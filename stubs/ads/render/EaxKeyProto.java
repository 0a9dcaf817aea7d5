// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class EaxKeyProto {
    public static EaxKeyProto parseFrom(Object value, ExtensionRegistry registry) throws com.google.android.gms.internal.ads.zzgwy { return null; }

    public int getVersion() { return 0; }

    public KeyBytes getKeyValue() { return null; }

    public Params getParams() { return null; }

    public static class KeyBytes {
        public int size() { return 0; }

        public byte[] toByteArray() { return null; }
    }

    public static class Params {
        public int getIvSize() { return 0; }
    }
}
