// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class KeyFormat {
    public static KeyFormat parseFrom(Object value, ParseRegistry registry) throws com.google.android.gms.internal.ads.zzgwy { return null; }

    public String keyUri() { return null; }
}
