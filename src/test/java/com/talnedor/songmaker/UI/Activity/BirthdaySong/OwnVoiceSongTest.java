/*
 * Walks the whole own-voice path across four screens, passing each captured intent into the next
 * activity that Robolectric builds: song selection, the recorder, the list that merges the result,
 * and the player. Permissions are granted up front, before any of these screens exists. Before
 * saving, the recorder's output file is overwritten with a bundled raw resource, and the merged
 * file is later checked to be longer than twice that recording. The last part checks that a path
 * that can't be opened leaves the player's MediaPlayer null.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.talnedor.songmaker.R;

/** Own-voice song: choose a song, record (the microphone's file is put in place here), merge with FFmpeg, play. */
@RunWith(RobolectricTestRunner.class)
public class OwnVoiceSongTest extends SongScreensTestBase {

    @Test
    public void aChosenSongIsMergedWithTheRecordingAndPlayed() throws Exception {
        // Granted on the application before the first activity is created, so every screen finds
        // them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.RECORD_AUDIO);
        ActivitySongSelectSong select = Robolectric.buildActivity(ActivitySongSelectSong.class).setup().get();
        ListView list = select.listview;
        // Clicks row 1, the second song. Its position is saved as the string "1" in the "Login"
        // preferences, which the assertion below reads back.
        list.getAdapter().getView(1, null, list).performClick();
        // The recorder is opened for a result, and that result is later handed back to this select
        // screen by hand.
        Intent toRecorder = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(ActivityRingdroidEdit.class.getName(), toRecorder.getComponent().getClassName());
        assertEquals("1", select.getSharedPreferences("Login", 0).getString("position", ""));

        ActivityRingdroidEdit recorder = Robolectric.buildActivity(ActivityRingdroidEdit.class, toRecorder).setup().get();
        // The chosen song is already playing once the recorder has been set up.
        assertTrue(recorder.mIsPlaying);
        // Advancing the main looper's clock by 1.5 s moves the timer to 0:01.50, the full length
        // that every media source reports here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("0:01.50", ((android.widget.TextView) recorder.findViewById(R.id.txttimer)).getText().toString());
        // the voice the microphone would have recorded
        try (InputStream voice = recorder.getResources().openRawResource(R.raw.remix2)) {
            // REPLACE_EXISTING lets the copy overwrite whatever file is already at recordFile's
            // path.
            Files.copy(voice, recorder.recordFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The heart button saves. After a further 200 ms of looper time, the recorder has finished
        // with RESULT_OK.
        recorder.heartView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());

        // Activities built on their own don't pass results to each other, so the recorder's result
        // intent is delivered to the select screen against the original request.
        shadowOf(select).receiveResult(toRecorder, Activity.RESULT_OK, shadowOf(recorder).getResultIntent());
        Intent toCreated = shadowOf(select).getNextStartedActivity();
        assertEquals(ActivitySongCreatedSongList.class.getName(), toCreated.getComponent().getClassName());

        ActivitySongCreatedSongList created = Robolectric.buildActivity(ActivitySongCreatedSongList.class, toCreated).setup().get();
        // The full list has two songs, while the merged list must wait for background work to set
        // cAdapter.
        assertEquals(2, created.allSongsListView.getAdapter().getCount());
        await(() -> created.cAdapter != null);
        assertEquals(1, created.listView.getAdapter().getCount());
        // getDes of the first merged entry is the output path. Its name starts with "myname", ends
        // in .m4a, and sits in the external files root.
        File merged = new File(created.mergedSongs.get(0).getDes());
        assertTrue(merged.getName().startsWith("myname") && merged.getName().endsWith(".m4a"));
        assertEquals(created.getExternalFilesDir("").getAbsolutePath(), merged.getParent());
        // part one (1.5 s) + the recording (1.5 s) + part two (1.5 s)
        assertTrue(merged.length() > new File(recorder.recordFile.getPath()).length() * 2);

        // The play button inside the row, not the row itself, opens the player with the merged
        // file's path.
        created.listView.getAdapter().getView(0, null, created.listView).findViewById(R.id.btn_play).performClick();
        Intent toPlayer = shadowOf(created).getNextStartedActivity();
        assertEquals(merged.getAbsolutePath(), toPlayer.getStringExtra("path"));
        ActivitySongPlayer player = Robolectric.buildActivity(ActivitySongPlayer.class, toPlayer).setup().get();
        await(() -> player.mediaPlayer != null && player.mediaPlayer.isPlaying());
        // The source reports 1500 ms, which is shown in whole seconds as 0:01.
        assertEquals("0:01", player.totalTimeText.getText().toString());

        // A song that can't be opened leaves the player empty instead of crashing it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // From the override above, AsyncTask work runs inline, so one idle of the main looper lets
        // the failed load finish before the check. The path with ".gone" appended doesn't exist,
        // so the media info provider returns null for it.
        ActivitySongPlayer missing = Robolectric.buildActivity(ActivitySongPlayer.class,
                new Intent().putExtra("path", merged.getAbsolutePath() + ".gone")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(missing.mediaPlayer);
    }
}
