/*
 * Connects the activity's three views and its back-button click, using ButterKnife's Utils
 * helpers. Each findRequiredView fails, naming the quoted field or method, when the id is missing
 * from the layout, and castView fails the same way on a wrong view type. unbind is empty, so the
 * references stay in place.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnedor.songmaker.R;

public class ActivitySongSelectSong_ViewBinding implements Unbinder {
    public View backView;

    public ActivitySongSelectSong_ViewBinding(final ActivitySongSelectSong target, View source) {

        target.TvTitle = Utils.castView(Utils.findRequiredView(source, R.id.TvTitle, "field 'TvTitle'"), R.id.TvTitle, "field 'TvTitle'", TextView.class);
        target.Tvblink = Utils.castView(Utils.findRequiredView(source, R.id.Tvblink, "field 'Tvblink'"), R.id.Tvblink, "field 'Tvblink'", TextView.class);
        target.listview = Utils.castView(Utils.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'", ListView.class);


        backView = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
        // The debouncing listener forwards a click to callonback and drops any further click that
        // comes before that one has been handled.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.callonback();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
