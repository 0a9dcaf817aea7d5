/*
 * After the ad closes, looks up the recording at the stored position in the listener's adapter
 * file list and starts the player on its absolute path.
 */
package actions;

import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongMySong;
import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongPlayer;

import java.io.File;

import app.ads.AdDismissListener;

/** After the interstitial on an own-voice song row: plays that recording. */
public class OwnSongClickAction implements AdDismissListener {
    public final ActivitySongMySong.CreationListAdapter.ItemClickListener listener;
    public final int position;
    public final int kind;

    public OwnSongClickAction(ActivitySongMySong.CreationListAdapter.ItemClickListener listener, int position, int kind) {
        this.listener = listener;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onComplete(String message) {
        ActivitySongMySong activity = listener.activity;
        // position indexes adapter.files as it stands when the ad closes; a list with fewer than
        // position+1 files throws IndexOutOfBoundsException.
        File file = listener.adapter.files.get(position);
        Intent intent = new Intent(activity, ActivitySongPlayer.class);
        intent.putExtra("path", file.getAbsolutePath());
        // The title is one-based: position 0 becomes "Own Song 1", position 4 becomes "Own Song
        // 5".
        intent.putExtra("name", "Own Song " + (position + 1));
        activity.startActivity(intent);
    }
}
