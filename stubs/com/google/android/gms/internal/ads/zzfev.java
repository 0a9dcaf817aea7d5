// Stand-in for the Google Mobile Ads SDK class zzfev (play-services-ads, not served); only members ads/render uses.
package com.google.android.gms.internal.ads;

public class zzfev extends RuntimeException {
    public zzfev() {}
    public zzfev(Object a0) { super((String) a0); }
}
