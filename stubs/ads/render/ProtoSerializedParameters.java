// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class ProtoSerializedParameters implements SerializedParameters {
    public Template template;

    public static class Template {
        public String typeUrl() { return null; }

        public Object value() { return null; }

        public com.google.android.gms.internal.ads.zzgss outputPrefixType() { return null; }
    }
}
