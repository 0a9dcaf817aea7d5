/*
 * Generated-style binder that wires the reminder-notification screen's views into its activity:
 * the constructor looks up each required view by id, casts it into the activity's fields, and
 * attaches click listeners that call calladdnotification and callonback. The two clickable views
 * are kept in this object so that unbind can later detach their listeners.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayAge;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnedor.songmaker.R;

public class ActivityBdayReminderSetNotification_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear the listener on the add button after construction.
     */
    public View btnAddView;
    public View imgBackView;

    /**
     * Binding happens once, in the constructor; findRequiredView fails fast with the quoted field
     * description if the layout lacks an id, so the layout and the activity fields must stay in
     * step.
     */
    public ActivityBdayReminderSetNotification_ViewBinding(ActivityBdayReminderSetNotification activityBdayReminderSetNotification, View view) {
        activityBdayReminderSetNotification.spinnerNotification = Utils.castView(Utils.findRequiredView(view, R.id.spinnerNotification, "field 'spinnerNotification'"), R.id.spinnerNotification, "field 'spinnerNotification'", Spinner.class);
        activityBdayReminderSetNotification.txtNotificationTime = Utils.castView(Utils.findRequiredView(view, R.id.txtNotificationTime, "field 'txtNotificationTime'"), R.id.txtNotificationTime, "field 'txtNotificationTime'", TextView.class);
        activityBdayReminderSetNotification.cbAlert = Utils.castView(Utils.findRequiredView(view, R.id.cbAlert, "field 'cbAlert'"), R.id.cbAlert, "field 'cbAlert'", CheckBox.class);
        activityBdayReminderSetNotification.TvTitle = Utils.castView(Utils.findRequiredView(view, R.id.TvTitle, "field 'TvTitle'"), R.id.TvTitle, "field 'TvTitle'", TextView.class);
        activityBdayReminderSetNotification.recyclerview = Utils.castView(Utils.findRequiredView(view, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // The same view serves both as the btnAdd field and as the click target, so it is looked
        // up once and reused for both.
        View findView = Utils.findRequiredView(view, R.id.btnAdd, "field 'btnAdd' and method 'calladdnotification'");
        activityBdayReminderSetNotification.btnAdd = Utils.castView(findView, R.id.btnAdd, "field 'btnAdd'", Button.class);
        this.btnAddView = findView;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not add two
        // notifications.
        findView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activityBdayReminderSetNotification.calladdnotification();
            }
        });
        // The back image is bound only for its click, so no activity field is assigned from it.
        View findView2 = Utils.findRequiredView(view, R.id.Imgback, "method 'callonback'");
        this.imgBackView = findView2;
        findView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activityBdayReminderSetNotification.callonback();
            }
        });
    }

    @Override
    public void unbind() {
        // Only the listeners are detached; the activity's view fields still point at the views
        // after unbind.
        btnAddView.setOnClickListener(null);
        imgBackView.setOnClickListener(null);
    }
}
