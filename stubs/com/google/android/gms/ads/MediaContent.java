// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MediaContent (not served by the registry).
package com.google.android.gms.ads;

public interface MediaContent {
}
