/*
 * Binder for the share-image screen: the constructor finds and casts the output image, back
 * button, title and download layout into the activity's fields, and routes clicks on the back and
 * share views to callonback and Imgshare. It holds those two clickable views so unbind can remove
 * their listeners.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayAge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnedor.songmaker.R;
import com.dd.ShadowLayout;

public class ActivityBdayReminderShareImages_ViewBinding implements Unbinder {
    public View imgBackView;
    public View slShareView;

    /**
     * Every lookup is required, so a layout missing any of these ids fails here rather than at
     * first use.
     */
    public ActivityBdayReminderShareImages_ViewBinding(ActivityBdayReminderShareImages activityBdayReminderShareImages, View view) {
        activityBdayReminderShareImages.Imgoutput = Utils.castView(Utils.findRequiredView(view, R.id.Imgoutput, "field 'Imgoutput'"), R.id.Imgoutput, "field 'Imgoutput'", ImageView.class);
        // The back view is both an activity field and a click target, so a single lookup feeds
        // both.
        View findView = Utils.findRequiredView(view, R.id.Imgback, "field 'Imgback' and method 'callonback'");
        activityBdayReminderShareImages.Imgback = Utils.castView(findView, R.id.Imgback, "field 'Imgback'", ImageView.class);
        this.imgBackView = findView;
        findView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activityBdayReminderShareImages.callonback();
            }
        });
        activityBdayReminderShareImages.TvTitle = Utils.castView(Utils.findRequiredView(view, R.id.TvTitle, "field 'TvTitle'"), R.id.TvTitle, "field 'TvTitle'", TextView.class);
        // Sldownload is bound so the activity can hide it in onCreate.
        activityBdayReminderShareImages.Sldownload = Utils.castView(Utils.findRequiredView(view, R.id.Sldownload, "field 'Sldownload'"), R.id.Sldownload, "field 'Sldownload'", ShadowLayout.class);
        // The share layout is bound only for its click; no activity field receives it.
        View findView2 = Utils.findRequiredView(view, R.id.Slshare, "method 'Imgshare'");
        this.slShareView = findView2;
        findView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activityBdayReminderShareImages.Imgshare();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing both listeners stops taps from reaching the activity once it is unbound.
        imgBackView.setOnClickListener(null);
        slShareView.setOnClickListener(null);
    }
}
