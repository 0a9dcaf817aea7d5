/*
 * Handles a delete tap on a row of the creations list by showing a confirmation dialog, dropping
 * taps that come within 1500 ms of the last accepted one. The activity's lastClickTime is shared
 * with the song list's delete listener, so a tap on either delays both. The dialog is set up by
 * writing the builder's AlertParams fields directly. The actual deletion is done by a
 * ConfirmDeleteListener wrapping this listener.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

public class ActivitySongMySong$CreationListAdapter$DeleteClickListener implements View.OnClickListener {
    public final ActivitySongMySong.CreationListAdapter adapter;

    public final int position;

    @Override
    public void onClick(View view) {
        // Example: last accepted tap at 10000 ms and this one at 11200 ms gives 1200 < 1500, so it
        // returns without updating lastClickTime; a tap at 11600 ms passes.
        if (SystemClock.elapsedRealtime() - this.adapter.activity.lastClickTime < 1500L)
            return;
        this.adapter.activity.lastClickTime = SystemClock.elapsedRealtime();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
        AlertController.AlertParams params = builder.P;
        params.l = true;
        params.e = "Birthday Video Maker";
        params.g = "Are you sure want to delete this Song?";
        // The confirm listener gets this object, so it reads the adapter and row position captured
        // in the constructor.
        builder.b(17039379, new ActivitySongMySong$CreationListAdapter$DeleteClickListener$ConfirmDeleteListener(this));
        // Does nothing when invoked; it is stored in AlertParams below next to the text read from
        // resource 17039369.
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {}
        };
        AlertController.AlertParams buttonParams = builder.P;
        buttonParams.j = buttonParams.mContext.getText(17039369);
        builder.P.k = onClickListener;
        builder.a().show();
    }

    public ActivitySongMySong$CreationListAdapter$DeleteClickListener(ActivitySongMySong.CreationListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
