/*
 * Click handler for one cake in the edit-cake adapter: a tap loads the image URL of the cake at
 * its stored position through the adapter's activity, then hides the sticker panels.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayCake;

import android.view.View;

import java.util.Objects;

public class CakeItemClickListener implements View.OnClickListener {
    public final ActivityBdayCakeEditcake.CakeAdapter adapter;
    /**
     * Fixed at construction; if the cake list shrinks later, get throws and the exception is
     * caught and printed below.
     */
    public final int position;

    public CakeItemClickListener(ActivityBdayCakeEditcake.CakeAdapter outer, int position) {
        this.adapter = outer;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Objects.requireNonNull(this.adapter);
        try {
            this.adapter.activity.loadCakeImage(this.adapter.activity.cakes.get(position).getImgurl());
            this.adapter.activity.hideStickerPanels();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
