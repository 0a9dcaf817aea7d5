// Stand-in for the Google Mobile Ads SDK class zzch (play-services-ads, not served); only members ads/render uses.
package com.google.android.gms.internal.ads;

public class zzch extends com.google.android.gms.internal.ads.zzit {
}
