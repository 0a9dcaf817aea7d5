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

import files.UriUtils;

import t0.v0_2;

public final class CallbackHandler implements e.a_2, AdDismissListener, ViewUtils.OnApplyWindowInsetsListener {
    public final Object target;

    public CallbackHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onComplete(String type) {
        AdditionalActivity.SongClickListener listener = (AdditionalActivity.SongClickListener) target;
        Objects.requireNonNull(listener);
        Intent intent = new Intent(listener.activity, ActivitySongSelectSong.class);
        listener.activity.startActivity(intent);
    }

    @Override
    public v0_2 onApplyWindowInsets(View view, v0_2 windowInsets, ViewUtils.RelativePadding initialPadding) {
        SearchView searchView = (SearchView) target;
        boolean isRtl = ViewUtils.isLayoutRtl(searchView.E);
        int start = isRtl ? initialPadding.end : initialPadding.start;
        int end = isRtl ? initialPadding.start : initialPadding.end;
        searchView.E.setPadding(
                start + windowInsets.d(),
                initialPadding.top,
                end + windowInsets.e(),
                initialPadding.bottom);
        return windowInsets;
    }

    @Override
    public void c(Object result) {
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
