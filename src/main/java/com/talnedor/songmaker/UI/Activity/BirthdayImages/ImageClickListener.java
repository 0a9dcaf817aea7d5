/*
 * Handles a tap on one image tile. It keeps the tapped row's position and its adapter, and on
 * click asks the interstitial manager to show an ad on the adapter's activity, passing an
 * ImageOpenListener built with that position.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayImages;

import android.view.View;

import app.ads.InterstitialAdManager;

import preview.ImageOpenListener;

public class ImageClickListener implements View.OnClickListener {
    public final int position;
    public final ActivityBdayImageListofImages.ImageAdapter adapter;

    public ImageClickListener(ActivityBdayImageListofImages.ImageAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        InterstitialAdManager.getInstance().showInterstitial(adapter.getActivity(), new ImageOpenListener(this, position));
    }
}
