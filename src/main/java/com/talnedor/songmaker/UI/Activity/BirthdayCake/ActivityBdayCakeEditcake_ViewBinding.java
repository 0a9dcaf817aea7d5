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

import k2.b_2;
import k2.c_2;

public class ActivityBdayCakeEditcake_ViewBinding implements Unbinder {
    public ActivityBdayCakeEditcake_ViewBinding(final ActivityBdayCakeEditcake target, View source) {

        target.Cvscreenshot = c_2.a(c_2.b(source, R.id.Cvscreenshot, "field 'Cvscreenshot'"), R.id.Cvscreenshot, "field 'Cvscreenshot'", RelativeLayout.class);
        target.llCake = c_2.a(c_2.b(source, R.id.llCake, "field 'llCake'"), R.id.llCake, "field 'llCake'", LinearLayout.class);
        target.llGallery = c_2.a(c_2.b(source, R.id.llGallery, "field 'llGallery'"), R.id.llGallery, "field 'llGallery'", LinearLayout.class);
        target.llText = c_2.a(c_2.b(source, R.id.llText, "field 'llText'"), R.id.llText, "field 'llText'", LinearLayout.class);
        target.llsticker = c_2.a(c_2.b(source, R.id.llsticker, "field 'llsticker'"), R.id.llsticker, "field 'llsticker'", LinearLayout.class);
        target.RlSticker = c_2.a(c_2.b(source, R.id.RlSticker, "field 'RlSticker'"), R.id.RlSticker, "field 'RlSticker'", RelativeLayout.class);
        target.Rvsticker = c_2.a(c_2.b(source, R.id.Rvsticker, "field 'Rvsticker'"), R.id.Rvsticker, "field 'Rvsticker'", RecyclerView.class);
        target.Imgcreate = c_2.a(c_2.b(source, R.id.Imgcreate, "field 'Imgcreate'"), R.id.Imgcreate, "field 'Imgcreate'", ImageView.class);
        target.Imgdone = c_2.a(c_2.b(source, R.id.Imgdone, "field 'Imgdone'"), R.id.Imgdone, "field 'Imgdone'", ImageView.class);
        View view = c_2.b(source, R.id.Imgback, "field 'Imgback' and method 'callonback'");
        target.Imgback = c_2.a(view, R.id.Imgback, "field 'Imgback'", ImageView.class);
        imgbackView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.callonback();
            }
        });
        target.Imgpick = c_2.a(c_2.b(source, R.id.Imgpick, "field 'Imgpick'"), R.id.Imgpick, "field 'Imgpick'", ImageView.class);
        target.TvTitle = c_2.a(c_2.b(source, R.id.TvTitle, "field 'TvTitle'"), R.id.TvTitle, "field 'TvTitle'", TextView.class);
        target.Llsticker = c_2.a(c_2.b(source, R.id.Llsticker, "field 'Llsticker'"), R.id.Llsticker, "field 'Llsticker'", LinearLayout.class);
        target.stickerView = c_2.a(c_2.b(source, R.id.sticker_view, "field 'stickerView'"), R.id.sticker_view, "field 'stickerView'", StickerView.class);
        target.lotti = c_2.a(c_2.b(source, R.id.lotti, "field 'lotti'"), R.id.lotti, "field 'lotti'", LottieAnimationView.class);
    }

    public View imgbackView;
}
