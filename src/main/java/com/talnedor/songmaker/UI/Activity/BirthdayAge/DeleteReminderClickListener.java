package com.talnedor.songmaker.UI.Activity.BirthdayAge;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.c_2;

import com.talnedor.songmaker.Data.Constants;

import oe.h_2;

public class DeleteReminderClickListener implements View.OnClickListener {


    public final ActivityBdayReminderSetNotification.NotificationAdapter holder;
    public final int position;
    public DeleteReminderClickListener(ActivityBdayReminderSetNotification.NotificationAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // ignore taps that come within 1.5 seconds of the previous one
        if(SystemClock.elapsedRealtime()-holder.itemId <1500){
            return;
        }

        holder.itemId = SystemClock.elapsedRealtime();


        c_2.a_2 builder = new c_2.a_2(holder.activity);
        AlertController.b_2 mAlertParams = builder.a;

        mAlertParams.g = "Are you sure you want to delete this reminder?";

        DialogInterface.OnClickListener ok = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {



                Constants.bdaydetails.get(holder.activity.bdayPosition).getDate().remove(position);

                SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(holder.activity.getApplicationContext()).edit();
                h_2 gson = new h_2();
                prefsEditor.putString("MyObject", gson.h(Constants.bdaydetails));
                prefsEditor.commit();

                Constants.cancelAlarm(holder.activity,null);
                Constants.setbday(holder.activity);

                holder.activity.adapter.a.b();
            }
        };


        mAlertParams.h = "Yes";
        mAlertParams.i = ok;

        mAlertParams.j = "No";
        mAlertParams.k = null;
        builder.d();

    }
}
