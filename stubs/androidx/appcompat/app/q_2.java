// Stand-in for an R8-renamed class (q_2) RewardedLoadCallback names in androidx.appcompat.app; only members ads/render uses.
package androidx.appcompat.app;

public class q_2 {
    public com.google.android.gms.ads.internal.client.zze z;
}
