/*
 * Connects the view with id Imgback to the activity's callonback through a debouncing click
 * listener when ButterKnife binds the activity.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.talnedor.songmaker.R;

public class ActivitySongCreatedSongList_ViewBinding implements Unbinder {
    public View backView;

    public ActivitySongCreatedSongList_ViewBinding(final ActivitySongCreatedSongList target, View source) {
        // findRequiredView throws if the layout has no Imgback; the text names the binding in that
        // error.
        backView = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.callonback();
            }
        });
    }

    /**
     * Leaves the listener attached.
     */
    @Override
    public void unbind() {


    }
}
