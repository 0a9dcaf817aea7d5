/*
 * Drives the birthday-song flow through Robolectric activities. A typed name is carried as the
 * "name" extra from the edit screen to the category screen and on to the song screen. The song
 * screen saves the named song from the stub server under external files, then plays and shares it.
 * A second test checks that an empty name is refused with a toast, and that an unknown name
 * reaches the server upper-cased with no screen started.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.talnedor.songmaker.R;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SongWithNameTest extends SongScreensTestBase {

    @Test
    public void aKnownNameGetsItsSongDownloadedPlayedAndShared() throws Exception {
        ActivitySongEditname editname = Robolectric.buildActivity(ActivitySongEditname.class).setup().get();
        editname.Edtname.setText("Rahul");
        editname.Btncreate.performClick();
        // The start is awaited rather than read at once, because it comes only after the name
        // lookup answers.
        await(() -> shadowOf(editname).peekNextStartedActivity() != null);
        Intent toCategory = shadowOf(editname).getNextStartedActivity();
        assertEquals(ActivitySongCategory.class.getName(), toCategory.getComponent().getClassName());
        assertEquals("Rahul", toCategory.getStringExtra("name"));

        ActivitySongCategory category = Robolectric.buildActivity(ActivitySongCategory.class, toCategory).setup().get();
        category.Imghbd.performClick();
        Intent toSong = shadowOf(category).getNextStartedActivity();
        assertEquals(ActivitySongCreateSongwithName.class.getName(), toSong.getComponent().getClassName());

        ActivitySongCreateSongwithName song = Robolectric.buildActivity(ActivitySongCreateSongwithName.class, toSong).setup().get();
        // saved as <external files>/Birthday song with name/Birthday Song with <name>.mp3, from the media host
        File saved = new File(song.getExternalFilesDir(""), "Birthday song with name/Birthday Song with Rahul.mp3");
        // The saved file is compared only once isSongReady is set, so a half-written file cannot
        // be measured.
        await(() -> song.isSongReady);
        // Equal lengths with the stub's named.mp3 show that the whole file was written, not just a
        // part of it.
        assertEquals(new File("stubs/server/data/media/named.mp3").length(), saved.length());
        assertEquals(saved.getAbsolutePath(), song.localSongPath);

        // the play button ignores taps within 1 s of the last one (the app's clock starts near 0 here)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        song.playLayout.performClick();
        assertTrue(song.mediaPlayer.isPlaying());
        song.findViewById(R.id.Slshare).performClick();
        // The share intent's type must be the audio wildcard, so any audio target can take it.
        Intent share = sharedIntent(song);
        assertEquals("audio/*", share.getType());
    }

    @Test
    public void anUnknownNameIsReportedToTheServerAndAnEmptyOneIsRefused() throws Exception {
        ActivitySongEditname editname = Robolectric.buildActivity(ActivitySongEditname.class).setup().get();
        editname.Btncreate.performClick();
        assertEquals("Please enter name!", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next click through

        editname.Edtname.setText("Qwertyx");
        editname.Btncreate.performClick();
        await(() -> "Name not found.please enter other name!".equals(ShadowToast.getTextOfLatestToast()));
        // The server records the name upper-cased: "Qwertyx" arrives as "QWERTYX".
        await(() -> StubServer.requestedNames.contains("QWERTYX"));
        // Null means no screen was started for a name the server did not know.
        assertNull(shadowOf(editname).getNextStartedActivity());
    }
}
