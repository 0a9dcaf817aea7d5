// Stand-in for the Google Mobile Ads SDK class zze (play-services-ads, not served); only members ads/render uses.
package com.google.android.gms.ads.internal.client;

public class zze {
    public com.google.android.gms.ads.internal.client.zze.B B;
    public java.lang.Integer y;
    public static class B {
        public Object A;
    }
}
