/*
 * Binds the GIF screen for ButterKnife. It looks up the RecyclerView and the title by id and casts
 * each to its field type, then attaches a debounced click handler on Imgback that calls
 * callonback. findRequiredView throws when an id is missing from the layout, and the message names
 * the field or method that needed it.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayGif;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

public class ActivityBdayGIFSelectGIF_ViewBinding implements Unbinder {
    public View backView;

    public ActivityBdayGIFSelectGIF_ViewBinding(ActivityBdayGIFSelectGIF target, View source) {
        target.RvGifList = (RecyclerView) Utils.castView(Utils.findRequiredView(source, R.id.Rvframelist, "field 'RvGifList'"), R.id.Rvframelist, "field 'RvGifList'", RecyclerView.class);
        target.TvTitle = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.TvTitle, "field 'TvTitle'"), R.id.TvTitle, "field 'TvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
        this.backView = view;
        // The debouncing listener ignores a second tap that arrives before it re-enables, so a
        // quick double tap presses back once.
        view.setOnClickListener(new DebouncingOnClickListener() {


            @Override
            public void doClick(View clickedView) {
                target.callonback();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
