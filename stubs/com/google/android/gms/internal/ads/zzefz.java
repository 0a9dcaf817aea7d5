// Stand-in for the Google Mobile Ads SDK class zzefz (play-services-ads, not served); only members ads/render uses.
package com.google.android.gms.internal.ads;

public class zzefz extends RuntimeException {
    public static com.google.android.gms.ads.internal.client.zze z;
    public zzefz() {}
    public zzefz(Object a0, Object a1) { super((String) a0, (Throwable) a1); }
}
