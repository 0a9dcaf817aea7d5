// Stand-in for the Google Mobile Ads SDK class zzaep (play-services-ads, not served); only members ads/render uses.
package com.google.android.gms.internal.ads;

public class zzaep extends RuntimeException {
    public zzaep() {}
    public zzaep(Object a0) { super((String) a0); }
}
