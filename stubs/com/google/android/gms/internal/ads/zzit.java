// Stand-in for the Google Mobile Ads SDK class zzit (play-services-ads, not served); only members ads/render uses.
package com.google.android.gms.internal.ads;

public class zzit extends RuntimeException {
    public static ads.render.PeriodId F;
}
