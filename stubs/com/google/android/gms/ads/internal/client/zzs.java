// Stand-in for the Google Mobile Ads SDK class zzs (play-services-ads, not served); only members ads/render uses.
package com.google.android.gms.ads.internal.client;

public class zzs {
}
