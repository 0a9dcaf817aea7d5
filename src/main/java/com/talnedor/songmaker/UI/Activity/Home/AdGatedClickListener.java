/*
 * Click handler for one adapter row that sends the tap through the shared interstitial ad manager,
 * handing over an OpenOutputListener built from this listener and the row position as the
 * callback.
 */
package com.talnedor.songmaker.UI.Activity.Home;

import android.view.View;

import app.ads.InterstitialAdManager;

import app.listeners2.OpenOutputListener;

/**
 * OnClickListener that shows an interstitial ad before invoking the original click behaviour.
 */
public class AdGatedClickListener implements View.OnClickListener {

	public final MyImageActivity.ImageAdapter owner;
	public final int position;


	public AdGatedClickListener(MyImageActivity.ImageAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		InterstitialAdManager.getInstance().showInterstitial(owner.activity, new OpenOutputListener(this, position));
	}
}
