/*
 * After the ad closes, resolves the saved song at position in the listener's adapter file list and
 * starts the in-app player on that file's absolute path.
 */
package actions;

import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongMySong;
import com.talnedor.songmaker.UI.Activity.Birthdaysongonline.ActivityInappSongPlayer;

import java.io.File;

import app.ads.AdDismissListener;

/** After the interstitial on a saved song row: plays that song; the player's "All songs" comes back here. */
public class SongClickAction implements AdDismissListener {
    public final ActivitySongMySong.SongListAdapter.ItemClickListener listener;
    public final int position;
    public final int kind;

    public SongClickAction(ActivitySongMySong.SongListAdapter.ItemClickListener listener, int position, int kind) {
        this.listener = listener;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onComplete(String message) {
        ActivitySongMySong activity = listener.activity;
        // position indexes the file list as it is at dismissal; an index past its end throws
        // IndexOutOfBoundsException.
        File file = listener.adapter.files.get(position);
        Intent intent = new Intent(activity, ActivityInappSongPlayer.class);
        intent.putExtra("path", file.getAbsolutePath());
        // Unlike OwnSongClickAction, the title is the file's own name, extension included.
        intent.putExtra("name", file.getName());
        // The own-voice path in OwnSongClickAction sends no such flag, so only launches from this
        // list carry it.
        intent.putExtra("fromsongmysong", true);
        activity.startActivity(intent);
    }
}
