// Stand-in for the Google Mobile Ads SDK class zzcf (play-services-ads, not served); only members ads/render uses.
package com.google.android.gms.internal.ads;

public class zzcf extends RuntimeException {
    public static <T> T a(Object a0, Object a1) { return null; }
}
