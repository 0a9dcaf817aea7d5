// Stand-in for the Google Mobile Ads SDK class zzfwx (play-services-ads, not served); only members ads/render uses.
package com.google.android.gms.internal.ads;

public class zzfwx {
    public static <T> T get(Object a0) { return null; }
}
