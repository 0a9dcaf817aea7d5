/*
 * Shares the selected song as an mp3 file. It looks for a local file named after the song's title.
 * If the file exists, it sends it through a chooser as a content URI; if not, it starts
 * DownloadSongTask with the song's des value.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareClickListener implements View.OnClickListener {

    public final ActivitySongListOfAllSong activity;

    public ShareClickListener(ActivitySongListOfAllSong activitySongListOfAllSong) {
        this.activity = activitySongListOfAllSong;
    }

    public void onClick(View view) {
        try {
            activity.songList.get(activity.selectedPosition).getDes();
            // From API 30 onward, the file is looked for in the app's external files directory; on
            // earlier versions it is looked for at the root of external storage.
            File file = Build.VERSION.SDK_INT >= 30 ? new File(activity.getExternalFilesDir(""), activity.songList.get(activity.selectedPosition).getTitle() + ".mp3") : new File(Environment.getExternalStorageDirectory().toString(), activity.songList.get(activity.selectedPosition).getTitle() + ".mp3");
            if (file.exists()) {
                // The authority is the package name plus .provider, and it must match the
                // FileProvider declared for the app, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.setType("audio/*");
                intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.talnedor.songmaker");
                // Lets the app that receives the share read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent, "Share audio File"));
            } else {
                // Not saved locally yet: download it first
                activity.new DownloadSongTask().execute(activity.songList.get(activity.selectedPosition).getDes());
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
