/*
 * Covers the paid song screens when no song host answers. The category screen's button opens the
 * purchase screen for a result, and the purchase screen's preview ends in its error dialog.
 * Retrying finishes that screen with a flag telling the caller there was no first song. Another
 * test sets AppConfig.isSongPurchased to false and checks that both buying and download-and-share
 * stop without starting a screen or writing a file. The last test builds the in-app created-song
 * screen and its player, copying a sample to the path the player was given so that it can play.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.Birthdaysongonline.ActivityInappCreateSong;
import com.talnedor.songmaker.UI.Activity.Birthdaysongonline.ActivityInappSongPlayer;
import com.talnedor.songmaker.UI.Activity.Birthdaysongonline.ActivitySongPurchase;

import config.AppConfig;
import server.StubServer;

/**
 * The paid song's base URLs are hidden strings of the native library "native-lib", which is not
 * here: its methods answer null, so the preview ends in the screen's own "Name not found".
 */
@RunWith(RobolectricTestRunner.class)
public class PaidSongTest extends SongScreensTestBase {

    @Test
    public void thePreviewWithoutItsHiddenHostEndsInNameNotFoundAndReturnsToTheCategory() throws Exception {
        // The name and count extras form the request, and the name reaches the local server
        // upper-cased, as the later wait on requestedNames shows.
        ActivitySongCategory category = Robolectric.buildActivity(ActivitySongCategory.class,
                new Intent().putExtra("name", "Priya").putExtra("count", 3)).setup().get();
        // Imgbb opens the purchase screen for a result, so that screen's result belongs to the
        // category screen.
        category.Imgbb.performClick();
        Intent toPurchase = shadowOf(category).getNextStartedActivityForResult().intent;
        assertEquals(ActivitySongPurchase.class.getName(), toPurchase.getComponent().getClassName());

        ActivitySongPurchase purchase = Robolectric.buildActivity(ActivitySongPurchase.class, toPurchase).setup().get();
        // Polled, because the error dialog appears only after the preview attempt has failed.
        await(() -> purchase.dialog != null && purchase.dialog.isShowing());
        assertEquals("Name not found!\nPlease try with another name.",
                ((TextView) purchase.dialog.findViewById(R.id.txt)).getText().toString());
        // The server records each requested name, and waiting for the upper-cased one confirms
        // that the request went out before the retry click.
        await(() -> StubServer.requestedNames.contains("PRIYA"));
        // Retry on this dialog finishes the purchase screen with RESULT_OK and sets is1stSongnull.
        purchase.dialog.findViewById(R.id.clickRetry).performClick();
        assertTrue(purchase.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(purchase).getResultCode());
        assertTrue(shadowOf(purchase).getResultIntent().getBooleanExtra("is1stSongnull", false));
    }

    @Test
    public void unpaidTheSongStaysBehindTheBillingCheck() throws Exception {
        // A static flag, so it keeps this value after the test. It makes the checks below run as
        // for a user who hasn't paid.
        AppConfig.isSongPurchased = false;
        ActivitySongPurchase purchase = Robolectric.buildActivity(ActivitySongPurchase.class,
                new Intent().putExtra("name", "Rahul")).setup().get();
        // Lets the screen's startup work settle before any click.
        shadowOf(Looper.getMainLooper()).idle();

        // "buy": the purchase dialog, whose button finds no product to sell here
        purchase.rlpurchase.performClick();
        // The buy click starts no screen; it only shows a dialog.
        assertNull(shadowOf(purchase).getNextStartedActivity());
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(buy.isShowing());
        // With no product to sell, this button only shows the retry toast.
        buy.findViewById(R.id.btnpurchase).performClick();
        assertEquals("Please try again...", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        // "download and share" also asks to buy first, and downloads nothing
        purchase.findViewById(R.id.Slshare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(purchase).getNextStartedActivity());
        // The download target, a subfolder file named after the given name, is still absent after
        // the share click.
        assertFalse(new File(purchase.getExternalFilesDir(""), "Birthday song with name/Birthday Song with Rahul.mp3").exists());
    }

    @Test
    public void thePaidSongScreenOpensAndPlaysTheSavedSong() throws Exception {
        ActivityInappCreateSong created = Robolectric.buildActivity(ActivityInappCreateSong.class,
                new Intent().putExtra("name", "Rahul")).setup().get();
        // The label is built from the name extra with "-Dedicated for " in front.
        assertEquals("-Dedicated for Rahul", created.tvlbl.getText().toString());
        // its download URL is a hidden string too, so nothing comes and the player says so
        await(() -> "Can't play song".equals(ShadowToast.getTextOfLatestToast()));

        // Play starts the in-app player with the expected saved-file path, even though nothing was
        // downloaded.
        created.btn_play.performClick();
        Intent toPlayer = shadowOf(created).getNextStartedActivity();
        File song = new File(created.getExternalFilesDir(""), "Birthday Song of Rahul.mp3");
        assertEquals(song.getAbsolutePath(), toPlayer.getStringExtra("path"));
        // Copied after the intent is read and before the player is built, so the player finds a
        // real file and the media info provider gives it 1.5 s.
        java.nio.file.Files.copy(new File("stubs/server/data/media/named.mp3").toPath(), song.toPath());
        ActivityInappSongPlayer player = Robolectric.buildActivity(ActivityInappSongPlayer.class, toPlayer).setup().get();
        // Polled until mp exists and is playing, since the player doesn't reach that state at
        // once.
        await(() -> player.mp != null && player.mp.isPlaying());
        assertEquals("Song Saved at: " + song.getAbsolutePath(),
                ((TextView) player.findViewById(R.id.tv_path)).getText().toString());
        assertNotNull(player.seekBar);
    }
}
