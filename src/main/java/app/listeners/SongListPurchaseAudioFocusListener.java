/*
 * Forwards audio focus changes to ActivitySongListOfAllSong when kind is 0, and to
 * ActivitySongPurchase for any other kind. The constructor takes any AppCompatActivity, and the
 * cast happens only when the callback fires. A wrong activity for the kind throws
 * ClassCastException at that point.
 */
package app.listeners;

import android.media.AudioManager;

import androidx.appcompat.app.AppCompatActivity;

import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongListOfAllSong;
import com.talnedor.songmaker.UI.Activity.Birthdaysongonline.ActivitySongPurchase;

public final class SongListPurchaseAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final int kind;
    public final Object activity;

    public SongListPurchaseAudioFocusListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // kind selects the activity that receives the callback
        switch (kind) {
            case 0:
                ((ActivitySongListOfAllSong) activity).onAudioFocusChange(focusChange);
                return;
            // Every nonzero kind, negative values included, takes this branch, so the activity
            // must be an ActivitySongPurchase.
            default:
                ((ActivitySongPurchase) activity).onAudioFocusChange(focusChange);
                return;
        }
    }
}
