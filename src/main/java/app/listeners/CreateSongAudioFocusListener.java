/*
 * Forwards audio focus changes to one of two activities, chosen by kind: 0 means
 * ActivitySongCreateSongwithName, and any other value means ActivityInappSongPlayer. The activity
 * is stored as Object and cast only when focus changes. A mismatch between kind and the actual
 * activity therefore throws ClassCastException at that point, not in the constructor.
 */
package app.listeners;

import android.media.AudioManager;

import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongCreateSongwithName;
import com.talnedor.songmaker.UI.Activity.Birthdaysongonline.ActivityInappSongPlayer;
import com.talnedor.songmaker.UI.Activity.Home.MyAppBaseActivity;

public final class CreateSongAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final int kind;
    public final Object activity;

    public CreateSongAudioFocusListener(MyAppBaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // kind selects the activity that receives the callback
        switch (kind) {
            case 0:
                ((ActivitySongCreateSongwithName) activity).onAudioFocusChange(focusChange);
                return;
            // Any nonzero kind, negative values included, takes this branch.
            default:
                ((ActivityInappSongPlayer) activity).onAudioFocusChange(focusChange);
                return;
        }
    }
}
