/*
 * Robolectric tests of saving and sharing a rendered video, and of the gallery of saved videos.
 * The video helper copies a stub MP4 into a folder and sets a chosen modification time, and
 * portrait() builds the 540 x 960 effect that the export screen receives. sharedUri checks that a
 * started intent is a chooser wrapping a video/mp4 send intent, then returns its stream URI. The
 * first test saves, shares and finds the video in the gallery; the second checks gallery order,
 * then playing, sharing and confirmed deletion from the player, and the gallery's reload after it.
 */
package com.video.dorralio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.talnedor.songmaker.R;
import com.video.dorralio.modalclass.EffectClass;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import util.FileUtils;

/** Export of a rendered video (save to the app's folder, share) and the saved videos' gallery. */
@RunWith(RobolectricTestRunner.class)
public class ExportSavedVideoTest {

    /**
     * Files.copy throws if the target already exists, so each name must be new in its folder.
     */
    private static File video(File dir, String name, long modified) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Files.copy(new File("stubs/server/data/media/video1.mp4").toPath(), file.toPath());
        file.setLastModified(modified);
        return file;
    }

    /**
     * Only asset_name, width and height are set; 540 x 960 is a portrait frame.
     */
    private static EffectClass portrait() {
        EffectClass effect = new EffectClass();
        effect.asset_name = "video1.zip";
        effect.width = 540;
        effect.height = 960;
        return effect;
    }

    private static Uri sharedUri(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void exportSavesToTheAppFolderAndShares() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        File rendered = video(new File(FileUtils.getAppRoot(context), "Birthday song with name"), "musicaloutput20261218_120000.mp4", 1000);
        Intent intent = new Intent().putExtra("saved_file_path", rendered.getPath()).putExtra("effect", Parcels.wrap(portrait()));
        ExportMagicalVideoActivity activity = Robolectric.buildActivity(ExportMagicalVideoActivity.class, intent).setup().get();

        // Download moves the video: a copy lands in the saved-videos folder, the rendered file is
        // removed, and the media scanner is given the new path.
        activity.findViewById(R.id.iv_download).performClick();
        File saved = new File(activity.filePath);
        assertEquals(new File(FileUtils.getSavedVideosDirectory(activity)), saved.getParentFile());
        assertTrue(saved.length() > 1024);
        assertFalse(rendered.exists());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
        assertEquals("Video Saved to " + saved.getPath(), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.iv_more).performClick();
        Uri shared = sharedUri(shadowOf(activity).getNextStartedActivity());
        // Sharing uses a content URI under the app's provider authority, whose path ends with the
        // saved file's name.
        assertEquals("com.talnedor.songmaker.provider", shared.getAuthority());
        assertTrue(shared.getPath(), shared.getPath().endsWith("/" + saved.getName()));

        // the gallery finds it
        SavedVideoActivity gallery = Robolectric.buildActivity(SavedVideoActivity.class).setup().get();
        // The gallery lists the saved-videos folder, which now holds the one saved file.
        assertEquals(1, gallery.videoAdapter.getItemCount());
        assertEquals(saved.getPath(), gallery.videoPaths.get(0));

        // A rendered video that is gone is not reported as saved.
        ExportMagicalVideoActivity gone = Robolectric.buildActivity(ExportMagicalVideoActivity.class, intent).setup().get();
        gone.findViewById(R.id.iv_download).performClick();
        assertEquals("Video could not be saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryListsNewestFirstPlaysSharesAndDeletesAfterConfirm() throws Exception {
        File dir = new File(FileUtils.getSavedVideosDirectory(RuntimeEnvironment.getApplication()));
        File older = video(dir, "b_older.mp4", 1000000);
        File newer = video(dir, "a_newer.mp4", 2000000);
        SavedVideoActivity gallery = Robolectric.buildActivity(SavedVideoActivity.class).setup().get();
        // a_newer has the later modification time and is listed first.
        assertEquals(2, gallery.videoAdapter.getItemCount());
        assertEquals(newer.getPath(), gallery.videoPaths.get(0));

        // Measure and layout make the RecyclerView bind both rows, so position 1 has a view
        // holder.
        gallery.videoList.measure(1080, 1920);
        gallery.videoList.layout(0, 0, 1080, 1920);
        gallery.videoList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_theme_image).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult play = shadowOf(gallery).getNextStartedActivityForResult();
        // The gallery opens the player for result with request code 12 and passes the tapped
        // video's path.
        assertEquals(12, play.requestCode);
        assertEquals(older.getPath(), play.intent.getStringExtra("saved_file_path"));

        PreviewVideoActivity player = Robolectric.buildActivity(PreviewVideoActivity.class, play.intent).setup().get();
        // Opened from a saved file, the preview starts playing and shows its action bar with share
        // and delete.
        assertTrue(player.player.getPlayWhenReady());
        assertEquals(android.view.View.VISIBLE, player.actionLayout.getVisibility());
        player.shareButton.performClick();
        assertTrue(sharedUri(shadowOf(player).getNextStartedActivity()).getPath().endsWith("/" + older.getName()));

        // The first confirmation is declined with txt_no and the file stays; the second is
        // accepted with txt_yes, which deletes the file and finishes with RESULT_OK.
        player.deleteButton.performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.txt_no).performClick();
        assertTrue(older.exists());
        player.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();
        assertFalse(older.exists());
        assertTrue(player.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());

        // RESULT_OK sent back to the gallery makes it reload its list once the looper runs, which
        // leaves only the newer video.
        shadowOf(gallery).receiveResult(play.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, gallery.videoAdapter.getItemCount());
    }
}
