/*
 * Drives the saved-songs screen over real files. saveSongs copies one sample track to three places
 * under the app's external files directory, and each test then builds ActivitySongMySong and polls
 * with await until its adapter exists. The first test follows one listed song through opening the
 * in-app player, sharing and a confirmed delete, then switches to the own-voice tab and opens that
 * song's player. The second launches with a "from" extra and checks that the screen lists only the
 * paid song, under its own title, with the tabs hidden. saveSongs runs before the activity is
 * built, so the files are on disk when the screen fills its lists.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.Birthdaysongonline.ActivityInappSongPlayer;

@RunWith(RobolectricTestRunner.class)
public class MySongsTest extends SongScreensTestBase {

    /**
     * The three copies, set only by saveSongs and kept so tests can compare paths and check which
     * files survive a delete.
     */
    public File named, paid, own;

    public void saveSongs() throws Exception {
        File ext = RuntimeEnvironment.getApplication().getExternalFilesDir("");
        // A path relative to the directory the tests run from; this one sample backs all three
        // copies.
        File song = new File("stubs/server/data/media/named.mp3");
        // Unlike the other two, this copy sits in a subfolder, which is why its parent is created
        // before copying.
        named = new File(ext, "Birthday song with name/Birthday Song with Rahul.mp3");
        paid = new File(ext, "Birthday Song of Priya.mp3");
        own = new File(ext, "myname1700000000000.m4a");
        named.getParentFile().mkdirs();
        for (File f : new File[]{named, paid, own}) {
            // Files.copy without options throws if the target already exists, so saveSongs expects
            // an external directory without these files.
            Files.copy(song.toPath(), f.toPath());
        }
    }

    /**
     * Builds row i straight from the adapter with no convertView, so the view is a fresh one
     * carrying the adapter's click listeners, not the view the ListView displays.
     */
    public static View row(android.widget.ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    @Test
    public void savedSongsAreListedPlayedSharedAndDeleted() throws Exception {
        saveSongs();
        ActivitySongMySong activity = Robolectric.buildActivity(ActivitySongMySong.class).setup().get();
        await(() -> activity.songAdapter != null);
        // Three files were saved but this list shows one, the file in the subfolder, and its title
        // keeps only the tail of that file name.
        assertEquals(1, activity.listview.getAdapter().getCount());
        View row = row(activity.listview, 0);
        assertEquals("Rahul.mp3", ((TextView) row.findViewById(R.id.title)).getText().toString());

        row.performClick();
        // getNextStartedActivity consumes the recorded intent, so later checks see only activities
        // started after this click.
        Intent toPlayer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityInappSongPlayer.class.getName(), toPlayer.getComponent().getClassName());
        assertEquals(named.getAbsolutePath(), toPlayer.getStringExtra("path"));
        assertTrue(toPlayer.getBooleanExtra("fromsongmysong", false));

        // share ignores taps within 1.1 s of the last (the app's clock starts near 0 here)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row.findViewById(R.id.share).performClick();
        assertEquals("audio/*", sharedIntent(activity).getType());

        // Deleting asks first, and the latest alert dialog's positive button confirms; the
        // empty-list label turning visible is the sign the wait uses that the delete has finished.
        row.findViewById(R.id.imgdeletee).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> activity.textlbl.getVisibility() == View.VISIBLE);
        assertFalse(named.exists());
        // Only the listed file is removed, and the paid song in the external root is untouched.
        assertTrue(paid.exists());

        // own-voice songs: the third tab
        activity.findViewById(R.id.rlInstumental).performClick();
        // The own-voice tab fills its own list view, so the wait checks both that an adapter was
        // set and that it holds the single .m4a file.
        await(() -> activity.creationListView.getAdapter() != null && activity.creationListView.getAdapter().getCount() == 1);
        View ownRow = row(activity.creationListView, 0);
        // The row shows a numbered label, not the file name.
        assertEquals("Own Song 1", ((TextView) ownRow.findViewById(R.id.title)).getText().toString());
        ownRow.performClick();
        Intent toOwnPlayer = shadowOf(activity).getNextStartedActivity();
        // Own-voice songs open ActivitySongPlayer, not the in-app player that the first tab opens.
        assertEquals(ActivitySongPlayer.class.getName(), toOwnPlayer.getComponent().getClassName());
        assertEquals(own.getAbsolutePath(), toOwnPlayer.getStringExtra("path"));
    }

    @Test
    public void myCreationListsThePaidSongJustMade() throws Exception {
        saveSongs();
        // An empty "from" extra is enough to switch the screen to its single list of paid songs.
        ActivitySongMySong activity = Robolectric.buildActivity(ActivitySongMySong.class,
                new Intent().putExtra("from", "")).setup().get();
        await(() -> activity.songAdapter != null);
        assertEquals("My Creation", activity.TvTitle.getText().toString());
        assertEquals(View.GONE, activity.tab.getVisibility());
        assertEquals(1, activity.listview.getAdapter().getCount());
        // The listed file is the one directly in the external root, not the one in the subfolder.
        assertEquals(paid.getAbsolutePath(), activity.songAdapter.files.get(0).getAbsolutePath());
        // Drains any main-looper work still pending before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
