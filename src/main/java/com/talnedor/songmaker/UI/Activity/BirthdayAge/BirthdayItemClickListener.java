/*
 * Handles a click on one birthday row. It looks up the Age at the position captured when the
 * listener was created. That Age is passed with the position, the row's holder and the listener
 * itself to OpenDetailsAction, which runs through the interstitial manager on the adapter's
 * activity.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayAge;

import android.view.View;

import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.UI.ModelsUI.Age;

import actions.OpenDetailsAction;

import app.ads.InterstitialAdManager;

public class BirthdayItemClickListener implements View.OnClickListener {
    public final ActivityBdayReminderListOfBirthday.ReminderAdapter adapter;
    public final int position;
    public final ActivityBdayReminderListOfBirthday.ReminderAdapter.ReminderViewHolder viewHolder;

    public BirthdayItemClickListener(ActivityBdayReminderListOfBirthday.ReminderAdapter adapter,
                                     int position, ActivityBdayReminderListOfBirthday.ReminderAdapter.ReminderViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The position is not re-read at click time, so it must still be a valid index in
        // Constants.bdaydetails, or get throws.
        Age age = Constants.bdaydetails.get(position);
        InterstitialAdManager.getInstance().showInterstitial(adapter.activity, new OpenDetailsAction(this, viewHolder, age, position));
    }
}
