package app.ads;

import l9.i_2;

public class InterstitialCallback extends i_2 {
    public final InterstitialAdManager owner;

    public InterstitialCallback(InterstitialAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.isInterstitialShown = false;
        if (owner.onCloseListener != null) {
            owner.onCloseListener.onComplete("");
            owner.onCloseListener = null;
        }
    }

    @Override
    public void b(l9.a_2 adError) {
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.isInterstitialShown = false;
        if (owner.onCloseListener != null) {
            owner.onCloseListener.onComplete("");
            owner.onCloseListener = null;
        }
    }

    @Override
    public void c() {
        InterstitialAdManager.isInterstitialShown = true;
    }
}
