// Stand-in for the Google Mobile Ads SDK class zzcbt (play-services-ads, not served); only members ads/render uses.
package com.google.android.gms.internal.ads;

public class zzcbt {
    public java.lang.Integer y;
}
