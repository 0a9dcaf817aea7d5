// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package com.google.android.gms.ads.internal.overlay;

public class zzc {
    public boolean H;
    public Object G;
}
