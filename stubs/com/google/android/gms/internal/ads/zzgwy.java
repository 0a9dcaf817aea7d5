// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package com.google.android.gms.internal.ads;

public class zzgwy extends Exception {
}
