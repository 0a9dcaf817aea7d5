// Stand-in for the Google Mobile Ads SDK class zzgrl (play-services-ads, not served); only members ads/render uses.
package com.google.android.gms.internal.ads;

public enum zzgrl {
    UNKNOWN_KEYMATERIAL, SYMMETRIC, ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC, REMOTE, UNRECOGNIZED;
    public int y;
}
