/*
 * Connects the editor activity's ButterKnife fields to the views in the given layout, and runs
 * when onCreate calls ButterKnife.bind. Each view is looked up by ID and cast to its field's type.
 * findRequiredView throws when an ID is missing, so every listed view must exist in the layout.
 * The back image also gets a debounced click that calls callonback, which is why no code in the
 * activity sets that listener.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayCake;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.talnedor.songmaker.R;
import com.xiaopo.flying.sticker.StickerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityBdayCakeEditcake_ViewBinding implements Unbinder {
    /**
     * The quoted strings only describe each field in the error thrown when its view is missing or
     * has the wrong type.
     */
    public ActivityBdayCakeEditcake_ViewBinding(final ActivityBdayCakeEditcake target, View source) {

        target.Cvscreenshot = Utils.castView(Utils.findRequiredView(source, R.id.Cvscreenshot, "field 'Cvscreenshot'"), R.id.Cvscreenshot, "field 'Cvscreenshot'", RelativeLayout.class);
        target.llCake = Utils.castView(Utils.findRequiredView(source, R.id.llCake, "field 'llCake'"), R.id.llCake, "field 'llCake'", LinearLayout.class);
        target.llGallery = Utils.castView(Utils.findRequiredView(source, R.id.llGallery, "field 'llGallery'"), R.id.llGallery, "field 'llGallery'", LinearLayout.class);
        target.llText = Utils.castView(Utils.findRequiredView(source, R.id.llText, "field 'llText'"), R.id.llText, "field 'llText'", LinearLayout.class);
        target.llsticker = Utils.castView(Utils.findRequiredView(source, R.id.llsticker, "field 'llsticker'"), R.id.llsticker, "field 'llsticker'", LinearLayout.class);
        target.RlSticker = Utils.castView(Utils.findRequiredView(source, R.id.RlSticker, "field 'RlSticker'"), R.id.RlSticker, "field 'RlSticker'", RelativeLayout.class);
        target.Rvsticker = Utils.castView(Utils.findRequiredView(source, R.id.Rvsticker, "field 'Rvsticker'"), R.id.Rvsticker, "field 'Rvsticker'", RecyclerView.class);
        target.Imgcreate = Utils.castView(Utils.findRequiredView(source, R.id.Imgcreate, "field 'Imgcreate'"), R.id.Imgcreate, "field 'Imgcreate'", ImageView.class);
        target.Imgdone = Utils.castView(Utils.findRequiredView(source, R.id.Imgdone, "field 'Imgdone'"), R.id.Imgdone, "field 'Imgdone'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.Imgback, "field 'Imgback' and method 'callonback'");
        target.Imgback = Utils.castView(view, R.id.Imgback, "field 'Imgback'", ImageView.class);
        // Kept on the binding, so the view that carries the click listener stays reachable through
        // it.
        imgbackView = view;
        // ButterKnife's debouncing listener lets rapid repeated taps through only once, so a
        // double tap on back does not finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callonback();
            }
        });
        target.Imgpick = Utils.castView(Utils.findRequiredView(source, R.id.Imgpick, "field 'Imgpick'"), R.id.Imgpick, "field 'Imgpick'", ImageView.class);
        target.TvTitle = Utils.castView(Utils.findRequiredView(source, R.id.TvTitle, "field 'TvTitle'"), R.id.TvTitle, "field 'TvTitle'", TextView.class);
        target.Llsticker = Utils.castView(Utils.findRequiredView(source, R.id.Llsticker, "field 'Llsticker'"), R.id.Llsticker, "field 'Llsticker'", LinearLayout.class);
        target.stickerView = Utils.castView(Utils.findRequiredView(source, R.id.sticker_view, "field 'stickerView'"), R.id.sticker_view, "field 'stickerView'", StickerView.class);
        target.lotti = Utils.castView(Utils.findRequiredView(source, R.id.lotti, "field 'lotti'"), R.id.lotti, "field 'lotti'", LottieAnimationView.class);
    }

    public View imgbackView;

    @Override
    public void unbind() {
    }
}
