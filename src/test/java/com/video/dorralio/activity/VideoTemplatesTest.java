/*
 * Runs CreateMagicalVideoActivity under Robolectric against the stub server that VideoTestBase
 * starts for each test. The first test reads the adapter's list at start, after the newest tab and
 * after the popular tab. It then taps a row's image and expects PreviewVideoActivity to be started
 * with that row's effect. The second test stores an old last-check time, expects a what's-new
 * dialog, then starts the activity again and expects none. Each asynchronous step is polled
 * through await, which also drains the main looper.
 */
package com.video.dorralio.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.talnedor.songmaker.R;
import com.video.dorralio.modalclass.EffectClass;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** Templates screen: the bundled list, the server's list per tab, the "what's new" check. */
@RunWith(RobolectricTestRunner.class)
public class VideoTemplatesTest extends VideoTestBase {
    @Test
    public void bundledListThenServerListPerTabAndATapOpensThePreview() throws Exception {
        // setup() takes the activity through create, start and resume, so the adapter already
        // holds its first list here.
        CreateMagicalVideoActivity activity = Robolectric.buildActivity(CreateMagicalVideoActivity.class).setup().get();
        assertEquals(2, activity.adapter.getItemCount());
        EffectClass bundled = activity.adapter.effects.get(0);
        assertEquals("Birthday Lights", bundled.getName());
        // The asset URL includes the stub server's base, so this check also depends on the port
        // that VideoTestBase picks.
        assertEquals(base + "media/video1.zip", bundled.getAsset_url());

        activity.findViewById(R.id.fl_newest).performClick();
        // Polls the activity's loading flag instead of sleeping, so the assertions below read the
        // list only after loading has finished.
        await("the newest list", () -> !activity.loading);
        // the server's order: the latest first, then the most viewed first
        assertEquals(base + "media/video2.mp4", activity.adapter.effects.get(0).getVideo_url());
        assertEquals(base + "media/video1.mp4", activity.adapter.effects.get(1).getVideo_url());
        activity.findViewById(R.id.fl_popular).performClick();
        await("the popular list", () -> !activity.loading);
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("Birthday Lights", activity.adapter.effects.get(0).getName());

        // Measure and layout at 1080 by 1920 create view holders for the list.
        // findViewHolderForAdapterPosition returns null for a position that has no laid-out
        // holder.
        activity.frameList.measure(1080, 1920);
        activity.frameList.layout(0, 0, 1080, 1920);
        activity.frameList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_theme_image).performClick();
        // peek leaves the intent queued, so getNextStartedActivity on the next line can still take
        // it.
        await("the preview", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewVideoActivity.class.getName(), preview.getComponent().getClassName());
        // The effect arrives as a Parceler-wrapped extra under "effect". Unwrapping it gives the
        // first row of the popular list, whose asset name matches the bundled entry's zip URL.
        EffectClass chosen = Parcels.unwrap(preview.getParcelableExtra("effect"));
        assertEquals("video1.zip", chosen.getAsset_name());
    }

    @Test
    public void whatsNewIsAskedForAtMostOnceADay() throws Exception {
        // With a check time far in the past, the once-a-day limit does not hold the request back.
        // apply() updates the in-memory preferences at once, so the next activity sees the new
        // value.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("latest_release_check_time", "2020-01-01 10:00:00").apply();
        Robolectric.buildActivity(CreateMagicalVideoActivity.class).setup();
        // The dialog appears only once the server's answer is handled, so the test polls for it.
        await("the what's new dialog", () -> ShadowDialog.getLatestDialog() != null);
        // The cast requires the activity to show an androidx AlertDialog. A platform dialog would
        // throw ClassCastException here.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("New birthday video templates", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // checked just now: the next start does not ask again
        ShadowDialog.reset();
        // The first start is expected to have stored a fresh check time, so this second start
        // falls within the same day.
        Robolectric.buildActivity(CreateMagicalVideoActivity.class).setup();
        // Nothing changes state to poll for here, so the test waits a fixed 300 ms and drains the
        // main looper once before checking.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
