/*
 * Handles a delete tap on a row of the song list by showing a confirmation dialog, ignoring taps
 * within 1100 ms of the last accepted one. The debounce uses the activity's lastClickTime, which
 * the creations list's delete listener also writes. The dialog is configured through the builder's
 * AlertParams fields. A SongListAdapter ConfirmDeleteListener wrapping this object performs the
 * deletion.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

public class ActivitySongMySong$SongListAdapter$DeleteClickListener implements View.OnClickListener {
    public final ActivitySongMySong.SongListAdapter adapter;

    public final int position;

    @Override
    public void onClick(View view) {
        // Example: last accepted tap at 5000 ms and this one at 6000 ms gives 1000 < 1100, so it
        // is ignored and lastClickTime stays at 5000.
        if (SystemClock.elapsedRealtime() - this.adapter.activity.lastClickTime < 1100L)
            return;
        this.adapter.activity.lastClickTime = SystemClock.elapsedRealtime();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
        AlertController.AlertParams params = builder.P;
        params.l = true;
        params.e = "Birthday Video Maker";
        params.g = "Are you sure want to delete this Song?";
        // The confirm listener receives this object and so the adapter and the row position fixed
        // at construction.
        builder.b(17039379, new ActivitySongMySong$SongListAdapter$DeleteClickListener$ConfirmDeleteListener(this));
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {}
        };
        AlertController.AlertParams buttonParams = builder.P;
        buttonParams.j = buttonParams.mContext.getText(17039369);
        builder.P.k = onClickListener;
        builder.a().show();
    }

    public ActivitySongMySong$SongListAdapter$DeleteClickListener(ActivitySongMySong.SongListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
