/*
 * Exercises the all-songs catalogue against the local server. The first tab lists two songs, a tap
 * streams one and shows the player panel, and the play, next and previous buttons pause playback
 * and move through the list. After a switch to a tab with one song, share saves the song that is
 * still playing under its title in the external files directory. It then offers that file through
 * a share chooser.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.talnedor.songmaker.R;

@RunWith(RobolectricTestRunner.class)
public class SongCatalogueTest extends SongScreensTestBase {

    @Test
    public void tabsListSongsATapStreamsThePlayerControlsItAndShareSavesThePlayingSong() throws Exception {
        ActivitySongListOfAllSong activity = Robolectric.buildActivity(ActivitySongListOfAllSong.class).setup().get();
        await(() -> activity.songAdapter != null);
        // The first tab holds two rows from the server, and row 0 is the song checked below.
        assertEquals(2, activity.songListView.getAdapter().getCount());

        // a tap streams the row's song from the media host and opens the player
        activity.songListView.getAdapter().getView(0, null, activity.songListView).performClick();
        // Playback starts only after the stream is prepared, so the test waits for it.
        await(() -> activity.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, activity.playerPanel.getVisibility());
        assertEquals("Baar Baar Din Ye Aaye", activity.songNameText.getText().toString());
        assertEquals("0:01", activity.totalTimeText.getText().toString());

        // imgplay pauses at once while a song is playing, so no wait is needed before the check.
        activity.findViewById(R.id.imgplay).performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        // Next moves to row 1 and previous back to row 0, and each restarts playback.
        activity.findViewById(R.id.imgnext).performClick();
        await(() -> activity.mediaPlayer.isPlaying());
        assertEquals("Tum Jiyo Hazaaron Saal", activity.songNameText.getText().toString());
        activity.findViewById(R.id.imgpre).performClick();
        await(() -> activity.mediaPlayer.isPlaying());
        assertEquals("Baar Baar Din Ye Aaye", activity.songNameText.getText().toString());

        // another tab lists its songs; share still saves and offers the song that is playing
        activity.findViewById(R.id.rlEnglish).performClick();
        // The list is replaced, but the player keeps the song from the first tab.
        await(() -> activity.songListView.getAdapter().getCount() == 1);
        activity.findViewById(R.id.imgshare).performClick();
        File saved = new File(activity.getExternalFilesDir(""), "Baar Baar Din Ye Aaye.mp3");
        // Sharing both hides the popup and writes the file, and the wait needs both to be true.
        await(() -> activity.sharingpopup.getVisibility() == View.GONE && saved.length() > 0);
        Intent share = sharedIntent(activity);
        assertEquals("audio/*", share.getType());
        // The stream URI is percent-encoded, so the spaces in the saved file's name appear as %20.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("Baar%20Baar%20Din%20Ye%20Aaye.mp3"));
    }
}
