// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package com.google.android.gms.ads.internal.overlay;

public class AdOverlayInfoParcel implements android.os.Parcelable {
    public int I;
    public Object A;
    public ClickListener z;
    public OverlayListener S;
    public ActivityHolder B;
    public zzc y;
    public Object G;
    public ClientJarInfo K;

    public int describeContents() { return 0; }

    /**
     * This writes nothing, whereas the SDK's parcel writes out its fields.
     */
    public void writeToParcel(android.os.Parcel dest, int flags) {
    }

    public interface ClickListener {
        void onClick();
    }

    public interface OverlayListener {
        void onOverlayShown();
    }

    public interface ActivityHolder {
        android.app.Activity g();
    }

    public static class ClientJarInfo {
        public boolean B;
    }
}
