/*
 * A Robolectric test follows the first template from the create screen through its preview,
 * download and unzip. It waits for the streamed preview to show the create button, clicks it,
 * waits until the editor is started, then checks the toast, the progress, the extracted files and
 * the editor's intent. A second part holds back the preview's AsyncTask work to check that back
 * works before a player exists. await comes from VideoTestBase.
 */
package com.video.dorralio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.video.dorralio.modalclass.EffectClass;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import util.FileUtils;

/** Preview of a template streamed from the server, then the download and unzip of its assets. */
@RunWith(RobolectricTestRunner.class)
public class PreviewDownloadTest extends VideoTestBase {
    @Test
    public void previewStreamsThenCreateDownloadsAndUnzipsTheAssets() throws Exception {
        EffectClass effect = Robolectric.buildActivity(CreateMagicalVideoActivity.class).setup().get().adapter.effects.get(0);
        Intent intent = new Intent().putExtra("effect", Parcels.wrap(effect));
        PreviewVideoActivity activity = Robolectric.buildActivity(PreviewVideoActivity.class, intent).setup().get();
        // The create button turning visible is taken as the sign that the player is ready.
        await("the player ready", () -> activity.createButton.getVisibility() == View.VISIBLE);
        // The preview plays the effect's video URL, not a local file.
        assertEquals(effect.getVideo_url(), activity.videoPath);

        activity.createButton.performClick();
        assertTrue(activity.downloadDialog.isShowing());
        await("the editor", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("Downloaded successfully", ShadowToast.getTextOfLatestToast());
        // previousProgress stops at 100 once the download completes.
        assertEquals(100, activity.previousProgress);
        assertFalse(activity.downloadDialog.isShowing());
        File folder = new File(FileUtils.getEffectsDirectory(activity) + "video1");
        assertTrue(new File(folder, "system_log").isFile());
        assertTrue(new File(folder, "output.mp4").isFile());
        assertTrue(new File(folder, "image2.png").isFile());
        // The assets are unzipped into the effects folder, and no video1 folder is left at the
        // external files root.
        assertFalse(new File(activity.getExternalFilesDir(""), "video1").exists());
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditMagicalVideoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("video1.zip", Parcels.<EffectClass>unwrap(edit.getParcelableExtra("effect")).getAsset_name());

        // Back before the preview's player exists (its loading task held back) leaves the screen.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        PreviewVideoActivity early = Robolectric.buildActivity(PreviewVideoActivity.class, intent).setup().get();
        early.onBackPressed();
        assertTrue(early.isFinishing());
    }
}
