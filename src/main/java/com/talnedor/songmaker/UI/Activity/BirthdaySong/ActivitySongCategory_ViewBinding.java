package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

import binding.ClickAction;
import binding.ViewFinder;

public class ActivitySongCategory_ViewBinding implements Unbinder {
    public View backView;

    public View allSongView;

    public View createSongView;

    public ActivitySongCategory_ViewBinding(final ActivitySongCategory target, View source) {
        View view;
        // Fields
        view = ViewFinder.findRequiredView(source, R.ResourceIds.TvTitle, "field 'TvTitle'");
        target.TvTitle = ViewFinder.castView(view, R.ResourceIds.TvTitle, "field 'TvTitle'", TextView.class);

        view = ViewFinder.findRequiredView(source, R.ResourceIds.Imgbb, "field 'Imgbb' and method 'callallsong'");
        target.Imgbb = ViewFinder.castView(view, R.ResourceIds.Imgbb, "field 'Imgbb'", LinearLayout.class);
        allSongView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View p0) {
                target.callallsong();
            }
        });

        view = ViewFinder.findRequiredView(source, R.ResourceIds.Imghbd, "field 'Imghbd' and method 'callcreatesong'");
        target.Imghbd = ViewFinder.castView(view, R.ResourceIds.Imghbd, "field 'Imghbd'", LinearLayout.class);
        createSongView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View p0) {
                target.callcreatesong();
            }
        });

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
