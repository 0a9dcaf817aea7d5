package com.talnedor.songmaker.UI.Activity.BirthdayImages;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

import k2.c_2;

public class ActivityBdayImageListofImages_ViewBinding implements Unbinder {
    public View imgbackView;

    public ActivityBdayImageListofImages_ViewBinding(final ActivityBdayImageListofImages target, View source) {

        target.Rvcategory = c_2.a(c_2.b(source, R.id.Rvcategory, "field 'Rvcategory'"), R.id.Rvcategory,
                "field 'Rvcategory'", RecyclerView.class);
        target.TvTitle = c_2.a(c_2.b(source, R.id.TvTitle, "field 'TvTitle'"), R.id.TvTitle, "field 'TvTitle'",
                TextView.class);


        imgbackView = c_2.b(source, R.id.Imgback, "method 'callonback'");
        imgbackView.setOnClickListener(new k2.b_2() {
            @Override
            public void a(View p) {
                target.callonback();
            }
        });

    }

    @Override
    public void unbind() {
    }
}
