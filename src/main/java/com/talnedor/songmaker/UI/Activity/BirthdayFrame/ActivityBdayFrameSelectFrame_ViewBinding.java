/*
 * Wires the frame-selection activity to its layout: it assigns the frame grid and title fields,
 * and routes debounced taps on the back image to callonback. The back view is kept so that unbind
 * can remove its listener.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayFrame;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityBdayFrameSelectFrame_ViewBinding implements Unbinder {
    public View imgBackView;

    public ActivityBdayFrameSelectFrame_ViewBinding(final ActivityBdayFrameSelectFrame target, View source) {
        target.Rvframelist = Utils.castView(Utils.findRequiredView(source, R.id.Rvframelist, "field 'Rvframelist'"), R.id.Rvframelist, "field 'Rvframelist'", RecyclerView.class);
        target.TvTitle = Utils.castView(Utils.findRequiredView(source, R.id.TvTitle, "field 'TvTitle'"), R.id.TvTitle, "field 'TvTitle'", TextView.class);
        View imgBack = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
        this.imgBackView = imgBack;
        imgBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callonback();
            }
        });
    }

    @Override
    public void unbind() {
        // Clears the listener and drops the view; calling this a second time would dereference the
        // null field, so it runs at most once.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
