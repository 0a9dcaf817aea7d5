/*
 * Runs when the user confirms deleting a song from the creations list. It deletes the file at the
 * row position stored in its DeleteClickListener, then clears the activity's songList. It then
 * starts a new LoadSongsTask, reaching the adapter and activity through that listener.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.content.DialogInterface;

import java.io.File;

public class ActivitySongMySong$CreationListAdapter$DeleteClickListener$ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final ActivitySongMySong$CreationListAdapter$DeleteClickListener clickListener;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The position was captured when the row's click listener was built, so files.get throws
        // IndexOutOfBoundsException if the list has since shrunk below it.
        this.clickListener.adapter.files.get(this.clickListener.position).delete();
        this.clickListener.adapter.activity.adapter.notifyDataSetChanged();
        File file = new File(this.clickListener.adapter.files.get(this.clickListener.position).getAbsolutePath());
        this.clickListener.adapter.activity.songList.clear();
        file.delete();
        this.clickListener.adapter.activity.new LoadSongsTask().execute(new String[0]);
    }
    
    public ActivitySongMySong$CreationListAdapter$DeleteClickListener$ConfirmDeleteListener(ActivitySongMySong$CreationListAdapter$DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
