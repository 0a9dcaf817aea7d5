/*
 * Wires ActivityBdayImageListofImages to its layout in the ButterKnife style. The constructor
 * looks up Rvcategory and TvTitle as required views, casts them to their field types and stores
 * them on the target. It then routes clicks on the back image to target.callonback().
 */
package com.talnedor.songmaker.UI.Activity.BirthdayImages;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityBdayImageListofImages_ViewBinding implements Unbinder {
    public View imgbackView;

    public ActivityBdayImageListofImages_ViewBinding(final ActivityBdayImageListofImages target, View source) {

        target.Rvcategory = Utils.castView(Utils.findRequiredView(source, R.id.Rvcategory, "field 'Rvcategory'"), R.id.Rvcategory,
                "field 'Rvcategory'", RecyclerView.class);
        target.TvTitle = Utils.castView(Utils.findRequiredView(source, R.id.TvTitle, "field 'TvTitle'"), R.id.TvTitle, "field 'TvTitle'",
                TextView.class);


        // findRequiredView throws when the id is missing from the layout. The description string
        // names the bound method in that error.
        imgbackView = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
        // The debouncing listener drops clicks that arrive right after another click, so a quick
        // double tap calls callonback only once.
        imgbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.callonback();
            }
        });

    }

    @Override
    public void unbind() {
    }
}
