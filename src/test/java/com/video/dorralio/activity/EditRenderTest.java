/*
 * Robolectric tests of the video editor use one template effect, which setUp takes from the first
 * item of the create screen's adapter. unzipAssets builds the preview screen and then extracts the
 * stub zip into the work folder, so the editor finds the template's two photos and its system_log
 * file. openEditor opens EditMagicalVideoActivity with the same effect and waits until both photos
 * are loaded. The first test swaps a photo, picks and trims a song, renders, and checks the ffmpeg
 * command logged under CommandLogger; the second alters system_log so the render fails, and then
 * checks that the screen still works.
 */
package com.video.dorralio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.talnedor.songmaker.R;
import com.video.dorralio.modalclass.AudioClass;
import com.video.dorralio.modalclass.EffectClass;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import net.lingala.zip4j.ZipFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import util.FileUtils;

/** The editor: photo swap, a saved song picked and trimmed, the render with ffmpeg and its failure. */
@RunWith(RobolectricTestRunner.class)
public class EditRenderTest extends VideoTestBase {
    private EffectClass effect;
    private EditMagicalVideoActivity activity;

    @Before
    public void setUp() throws Exception {
        // setup() runs create, start and resume; only the first effect in the adapter is kept.
        effect = Robolectric.buildActivity(CreateMagicalVideoActivity.class).setup().get().adapter.effects.get(0);
    }

    // the assets and the watermark as the preview screen leaves them
    private File unzipAssets() throws Exception {
        // The preview is built for what it leaves on disk, and its controller is dropped.
        Robolectric.buildActivity(PreviewVideoActivity.class, new Intent().putExtra("effect", Parcels.wrap(effect))).setup();
        String folder = FileUtils.getWorkRoot(RuntimeEnvironment.getApplication()) + "video1";
        // The stub zip's path is relative to the test's working directory; extractAll writes over
        // any files already in the folder.
        new ZipFile("stubs/server/data/media/video1.zip").extractAll(folder);
        return new File(folder);
    }

    private void openEditor() throws Exception {
        Intent intent = new Intent().putExtra("effect", Parcels.wrap(effect));
        activity = Robolectric.buildActivity(EditMagicalVideoActivity.class, intent).setup().get();
        // await polls until the editor's image adapter reports two items, the template's photos.
        await("the template's photos", () -> activity.imageAdapter.getItemCount() == 2);
    }

    @Test
    public void swapPhotoPickAndTrimSongThenRender() throws Exception {
        unzipAssets();
        openEditor();
        assertTrue(activity.imagePaths.get(0).endsWith("video1/image1.png"));
        // photo slot 2 replaced by the cropped photo
        activity.imageIndex = 1;
        File cropped = new File(FileUtils.getOutputDir(activity) + "image1.png");
        // The crop output file is made by copying photo 1 into the output folder under the name
        // image1.png.
        Files.copy(new File(activity.imagePaths.get(0)).toPath(), cropped.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The UCrop result is delivered directly; the editor puts the EXTRA_OUTPUT_URI path into
        // imagePaths at imageIndex.
        activity.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        assertEquals(cropped.getPath(), activity.imagePaths.get(1));

        // a song made by the app, picked and trimmed in the song list
        File song = new File(activity.getExternalFilesDir(""), "Birthday Song with Name/Birthday Song of Anna.mp3");
        song.getParentFile().mkdirs();
        Files.copy(new File("stubs/server/data/media/english1.mp3").toPath(), song.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Robolectric decodes no media, so the 6000 ms duration is registered with both the
        // metadata retriever and the media player shadows for this path.
        ShadowMediaMetadataRetriever.addMetadata(song.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(6000, 0));
        activity.findViewById(R.id.musicFramelayout).performClick();
        // The music frame starts the song list for result, and the plain start popped next is
        // discarded.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        // DURATION is the template's length in seconds, 1 here, and the cut range keeps that
        // length.
        assertEquals(1, pick.getIntExtra("DURATION", 0));
        MagicalAudioListActivity songs = Robolectric.buildActivity(MagicalAudioListActivity.class, pick).setup().get();
        await("the saved songs", () -> songs.adapter != null && songs.adapter.getItemCount() == 1);
        songs.audioRecycler.measure(1080, 1920);
        songs.audioRecycler.layout(0, 0, 1080, 1920);
        android.view.View row = songs.audioRecycler.findViewHolderForAdapterPosition(0).itemView;
        row.performClick();
        // Tapping a row plays the song through the list's MediaPlayer; cv_use then opens the cut
        // sheet, which appears after the looper runs.
        assertTrue(songs.mediaPlayer.isPlaying());
        row.findViewById(R.id.cv_use).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the range starts where the finger lifts, and keeps the template's length (1 s)
        songs.cutBottomFragment.rangeSeekbar.layout(0, 0, 600, 30);
        // An ACTION_UP at x=300 on a 600-pixel bar is the midpoint of the 6 s song, so the range
        // starts at 3 s and, at 1 s long, ends at 4 s.
        songs.cutBottomFragment.rangeSeekbar.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 300, 10, 0));
        assertEquals("00:03", songs.cutBottomFragment.cutStartText.getText().toString());
        assertEquals("00:04", songs.cutBottomFragment.cutEndText.getText().toString());
        songs.cutBottomFragment.getView().findViewById(R.id.bt_trim).performClick();
        // Trim sets the activity result, with start_time in whole seconds and the song wrapped by
        // Parceler; the editor receives it under request code 11.
        Intent trimmed = shadowOf(songs).getResultIntent();
        assertEquals("3", trimmed.getStringExtra("start_time"));
        assertEquals(song.getPath(), Parcels.<AudioClass>unwrap(trimmed.getParcelableExtra("audio_path")).getAudioPath());
        activity.onActivityResult(11, Activity.RESULT_OK, trimmed);

        // Clearing the log first makes entry 0 under CommandLogger the render's own command.
        ShadowLog.clear();
        activity.nextButtonLayout.performClick();
        await("the export screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        String command = ShadowLog.getLogsForTag("CommandLogger").get(0).msg;
        // No brace left means every placeholder in the template was filled in.
        assertFalse(command, command.contains("{"));
        assertTrue(command, command.contains("-filter_complex [1:v]scale=180:320,setsar=1,fade=t=in"));
        assertTrue(command, command.contains("video1/image1.png -loop 1 -t 0.5 -i " + cropped.getPath() + " -i "));
        // The song input is seeked to 3 s, the trim start, and -map 4:a takes audio from input
        // index 4, while -shortest ends at the shorter stream.
        assertTrue(command, command.contains(" -ss 3 -i " + song.getPath() + " "));
        assertTrue(command, command.contains(" -map 4:a -shortest "));
        Intent export = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExportMagicalVideoActivity.class.getName(), export.getComponent().getClassName());
        File video = new File(export.getStringExtra("saved_file_path"));
        // A name starting with musicaloutput and a size above 1024 bytes show that ffmpeg wrote
        // the file the export screen is given.
        assertTrue(video.getPath(), video.getName().startsWith("musicaloutput") && video.length() > 1024);
    }

    @Test
    public void failedRenderSaysSoAndLeavesTheScreenUsable() throws Exception {
        File template = new File(unzipAssets(), "system_log");
        // Replacing {logdash}=8:8 with nosuchfilter before the editor opens makes the built
        // command name a filter that ffmpeg rejects.
        Files.write(template.toPath(), new String(Files.readAllBytes(template.toPath()), "UTF-8").replace("{logdash}=8:8", "nosuchfilter").getBytes("UTF-8"));
        openEditor();

        activity.nextButtonLayout.performClick();
        await("the failure", () -> "Video could not be created".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure, the progress dialog is closed, isExported stays false and no export
        // screen starts; back still shows the leave dialog.
        assertFalse(activity.progressDialog.isShowing());
        assertFalse(activity.isExported);
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
        activity.findViewById(R.id.ib_icon_back).performClick();
        assertTrue(activity.goBackDialog.isShowing());
    }
}
