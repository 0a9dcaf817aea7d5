// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize (not served by the registry).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
