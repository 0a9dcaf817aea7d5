// Stand-in for the Google Mobile Ads SDK class zzfwu (play-services-ads, not served); only members ads/render uses.
package com.google.android.gms.internal.ads;

public class zzfwu {
    public static boolean isEmpty() { return false; }
}
