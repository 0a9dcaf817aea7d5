/*
 * ButterKnife view binding for the reminder list screen: it looks up the title, add button, list
 * and empty label on the target activity, and wires the add and back buttons to setreminder and
 * callonback. unbind detaches the two click listeners it kept.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayAge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnedor.songmaker.R;

public class ActivityBdayReminderListOfBirthday_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can clear their listeners.
     */
    public View editView;
    public View backView;

    /**
     * Each required view is looked up by id, and ButterKnife throws if one is missing from the
     * layout.
     */
    public ActivityBdayReminderListOfBirthday_ViewBinding(final ActivityBdayReminderListOfBirthday target, View source) {
        target.TvTitle = Utils.castView(Utils.findRequiredView(source, R.id.TvTitle, "field 'TvTitle'"), R.id.TvTitle, "field 'TvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'setreminder'");
        target.edit = Utils.castView(view, R.id.edit, "field 'edit'", ImageView.class);
        editView = view;
        // A debouncing listener, so a burst of taps does not start the reminder flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setreminder();
            }
        });
        target.recyclerview = Utils.castView(Utils.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.lbl = Utils.castView(Utils.findRequiredView(source, R.id.lbl, "field 'lbl'"), R.id.lbl, "field 'lbl'", TextView.class);
        // The back button has no field on the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.callonback();
            }
        });
    }

    @Override
    public void unbind() {
        // Release the click listeners set in the constructor
        if (editView != null) {
            editView.setOnClickListener(null);
            editView = null;
        }
        if (backView != null) {
            backView.setOnClickListener(null);
            backView = null;
        }
    }
}
