/*
 * Handles a tap on a reminder's delete control. After a 1.5-second debounce kept in the holder's
 * itemId, it asks for confirmation. On Yes it removes the date at the stored position from the
 * selected birthday, saves the whole birthday list as JSON, reschedules alarms through Constants
 * and refreshes the activity's adapter.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayAge;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talnedor.songmaker.Data.Constants;

import com.google.gson.Gson;

public class DeleteReminderClickListener implements View.OnClickListener {


    /**
     * Adapter whose itemId field doubles as the last-tap timestamp, and whose activity supplies
     * the dialog context, the selected birthday index and the adapter to refresh.
     */
    public final ActivityBdayReminderSetNotification.NotificationAdapter holder;
    /**
     * Captured at construction, so it is the row index as it stood when this listener was built.
     */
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

        // Stamped before the dialog opens, so a second tap 1000 ms later gives 1000 < 1500 and is
        // dropped instead of opening another dialog.
        holder.itemId = SystemClock.elapsedRealtime();


        AlertDialog.Builder builder = new AlertDialog.Builder(holder.activity);

        builder.setMessage("Are you sure you want to delete this reminder?");

        DialogInterface.OnClickListener ok = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {



                // Removes by int index, so position must still lie inside this birthday's date
                // list when Yes is pressed.
                Constants.bdaydetails.get(holder.activity.bdayPosition).getDate().remove(position);

                SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(holder.activity.getApplicationContext()).edit();
                Gson gson = new Gson();
                // Writes the entire list under "MyObject"; commit writes synchronously, so the
                // data is stored before the alarms are rebuilt.
                prefsEditor.putString("MyObject", gson.toJson(Constants.bdaydetails));
                prefsEditor.commit();

                // Cancels alarms, then sets them again from Constants, which no longer holds the
                // removed date.
                Constants.cancelAlarm(holder.activity,null);
                Constants.setbday(holder.activity);

                holder.activity.adapter.notifyDataSetChanged();
            }
        };


        builder.setPositiveButton("Yes", ok);

        // A null listener lets No simply dismiss the dialog.
        builder.setNegativeButton("No", null);
        builder.show();

    }
}
