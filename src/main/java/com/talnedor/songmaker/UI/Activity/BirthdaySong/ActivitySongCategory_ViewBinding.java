/*
 * Connects ActivitySongCategory to its layout. TvTitle, Imgbb and Imghbd are looked up as required
 * views, cast and stored on the target. Imgbb, Imghbd and Imgback each get a debouncing click
 * listener that calls callallsong, callcreatesong or callonback on the target. These three
 * clickable views are also kept in allSongView, createSongView and backView.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivitySongCategory_ViewBinding implements Unbinder {
    public View backView;

    public View allSongView;

    public View createSongView;

    public ActivitySongCategory_ViewBinding(final ActivitySongCategory target, View source) {
        View view;
        // Fields
        view = Utils.findRequiredView(source, R.id.TvTitle, "field 'TvTitle'");
        target.TvTitle = Utils.castView(view, R.id.TvTitle, "field 'TvTitle'", TextView.class);

        // One view serves as both the Imgbb field and the click source, so the cast and the
        // listener apply to the same view; a missing id makes findRequiredView throw before
        // anything is attached.
        view = Utils.findRequiredView(source, R.id.Imgbb, "field 'Imgbb' and method 'callallsong'");
        target.Imgbb = Utils.castView(view, R.id.Imgbb, "field 'Imgbb'", LinearLayout.class);
        allSongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callallsong();
            }
        });

        view = Utils.findRequiredView(source, R.id.Imghbd, "field 'Imghbd' and method 'callcreatesong'");
        target.Imghbd = Utils.castView(view, R.id.Imghbd, "field 'Imghbd'", LinearLayout.class);
        createSongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callcreatesong();
            }
        });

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
     * Left empty, so the target's fields and all three listeners remain in place after unbind.
     */
    @Override
    public void unbind() {
    }
}
