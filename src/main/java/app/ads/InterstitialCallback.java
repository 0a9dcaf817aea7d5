/*
 * Ends an interstitial show for the manager that loaded it. On a dismissal or a failure to show,
 * it clears the shared cached ad and the showing flag. It then completes and clears the owner's
 * pending listener so the caller continues.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialAdManager owner;

    public InterstitialCallback(InterstitialAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.isInterstitialShown = false;
        // Because the ad was cleared first, the next showWithLoadingDialog call loads a fresh one
        // instead of reshowing a used ad.
        if (owner.onCloseListener != null) {
            owner.onCloseListener.onComplete("");
            owner.onCloseListener = null;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.isInterstitialShown = false;
        if (owner.onCloseListener != null) {
            owner.onCloseListener.onComplete("");
            owner.onCloseListener = null;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        InterstitialAdManager.isInterstitialShown = true;
    }
}
