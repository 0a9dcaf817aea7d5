// Stand-in for the Google Mobile Ads SDK class zzgve (play-services-ads, not served); only members ads/render uses.
package com.google.android.gms.internal.ads;

public class zzgve {
    public static com.google.android.gms.internal.ads.zzgve z;
    public static <T> T B(Object a0) { return null; }
}
