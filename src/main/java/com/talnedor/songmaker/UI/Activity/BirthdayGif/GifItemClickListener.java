/*
 * Handles a tap on one GIF cell by asking the interstitial manager to show an ad from the
 * adapter's activity. It passes an ItemAdCallback that holds this listener and the tapped position
 * for use once the ad step ends.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayGif;

import android.view.View;

import app.ads.InterstitialAdManager;

import gifcallback.ItemAdCallback;

public class GifItemClickListener implements View.OnClickListener {
    public final ActivityBdayGIFSelectGIF.GifAdapter adapter;
    public final int position;

    public GifItemClickListener(ActivityBdayGIFSelectGIF.GifAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        InterstitialAdManager.getInstance().showInterstitial(adapter.getActivity(), new ItemAdCallback(this, position));
    }
}
