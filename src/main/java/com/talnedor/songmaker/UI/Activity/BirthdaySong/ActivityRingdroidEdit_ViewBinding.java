package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

import binding.ClickAction;
import binding.ViewFinder;

public class ActivityRingdroidEdit_ViewBinding implements Unbinder {
    public View backView;

    public ActivityRingdroidEdit_ViewBinding(final ActivityRingdroidEdit target, View source) {
        View view;
        // Fields
        view = ViewFinder.findRequiredView(source, R.ResourceIds.TvTitle, "field 'TvTitle'");
        target.TvTitle = ViewFinder.castView(view, R.ResourceIds.TvTitle, "field 'TvTitle'", TextView.class);

        // Methods
        view = ViewFinder.findRequiredView(source, R.ResourceIds.Imgback, "method 'callonback'");
        backView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View p0) {
                target.callonback();
            }
        });
    }
}
