/*
 * Connects ActivityQuotesSelectQuotesimage to its image grid and title fields, and makes the back
 * button call callonback. The back view has no field on the target, only a listener. Any missing
 * view throws during construction.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayQuotes;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityQuotesSelectQuotesimage_ViewBinding implements Unbinder {
    public View viewImgback;

    public ActivityQuotesSelectQuotesimage_ViewBinding(final ActivityQuotesSelectQuotesimage target, View source) {
        View view;
        target.Rvframelist = Utils.castView(Utils.findRequiredView(source, R.id.Rvframelist, "field 'Rvframelist'"),R.id.Rvframelist,"field 'Rvframelist'", RecyclerView.class);
        target.TvTitle = Utils.castView(Utils.findRequiredView(source, R.id.TvTitle, "field 'TvTitle'"),R.id.TvTitle,"field 'TvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
        viewImgback = view;

        // Debounced, so several rapid taps on back produce a single callonback.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {target.callonback();
            }
        });

    }

    @Override
    public void unbind() {
    }
}
