/*
 * Binds an ActivityRingdroidEdit to its inflated layout. The required TvTitle view is looked up in
 * source, cast to TextView and stored on the target. The Imgback view gets a debouncing click
 * listener that calls target.callonback(), and that view is also kept in backView.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityRingdroidEdit_ViewBinding implements Unbinder {
    public View backView;

    public ActivityRingdroidEdit_ViewBinding(final ActivityRingdroidEdit target, View source) {
        View view;
        // Fields
        view = Utils.findRequiredView(source, R.id.TvTitle, "field 'TvTitle'");
        target.TvTitle = Utils.castView(view, R.id.TvTitle, "field 'TvTitle'", TextView.class);

        // Methods
        view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callonback();
            }
        });
    }

    /**
     * Nothing is cleared here, so the target's TvTitle and the back listener stay in place after
     * unbind.
     */
    @Override
    public void unbind() {
    }
}
