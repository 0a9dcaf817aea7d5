/*
 * Implements three unrelated callbacks, each casting the stored target to the one type it expects:
 * an AdditionalActivity.SongClickListener for the ad-dismiss completion, a SearchView for window
 * insets, and an ActivityBdayFrameSelectFrame for an activity result. An instance is only usable
 * for the callback that matches the target it was built with; any other call fails the cast with
 * ClassCastException.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.talnedor.songmaker.UI.Activity.BirthdayFrame.ActivityBdayFrameSelectFrame;
import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongSelectSong;
import com.talnedor.songmaker.UI.Activity.Home.AdditionalActivity;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

import java.io.File;
import java.util.Objects;

import app.ads.AdDismissListener;

import fileutils.UriUtils;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.WindowInsetsCompat;

public final class CallbackHandler implements ActivityResultCallback, AdDismissListener, ViewUtils.OnApplyWindowInsetsListener {
    public final Object target;

    public CallbackHandler(Object target) {
        this.target = target;
    }

    /**
     * After the ad closes, starts ActivitySongSelectSong from the listener's activity; the type
     * argument is ignored.
     */
    @Override
    public void onComplete(String type) {
        AdditionalActivity.SongClickListener listener = (AdditionalActivity.SongClickListener) target;
        Objects.requireNonNull(listener);
        Intent intent = new Intent(listener.activity, ActivitySongSelectSong.class);
        listener.activity.startActivity(intent);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets, ViewUtils.RelativePadding initialPadding) {
        SearchView searchView = (SearchView) target;
        boolean isRtl = ViewUtils.isLayoutRtl(searchView.getToolbar());
        int start = isRtl ? initialPadding.end : initialPadding.start;
        int end = isRtl ? initialPadding.start : initialPadding.end;
        searchView.getToolbar().setPadding(
                start + windowInsets.getSystemWindowInsetLeft(),
                initialPadding.top,
                end + windowInsets.getSystemWindowInsetRight(),
                initialPadding.bottom);
        return windowInsets;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityBdayFrameSelectFrame frame = (ActivityBdayFrameSelectFrame) target;
        Uri uri = (Uri) result;
        int NONE1 = ActivityBdayFrameSelectFrame.NONE;
        Objects.requireNonNull(frame);
        if (uri != null) {
            try {
                String imageFilePath = UriUtils.getPath(frame.getApplicationContext(), uri);
                if (imageFilePath == null || TextUtils.isEmpty(imageFilePath)) {
                    frame.cropImage(uri);
                } else {
                    Uri imageUri = FileProvider.getUriForFile(frame, frame.getPackageName() + ".provider", new File(imageFilePath));
                    frame.cropImage(imageUri);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
