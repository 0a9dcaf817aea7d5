// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (not served by the registry).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    // What every load of this stand-in reports: no ad to show.
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.");
    }
}
