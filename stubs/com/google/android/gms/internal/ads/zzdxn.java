// Stand-in for the Google Mobile Ads SDK class zzdxn (play-services-ads, not served); only members ads/render uses.
package com.google.android.gms.internal.ads;

public class zzdxn extends RuntimeException {
}
