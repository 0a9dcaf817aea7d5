package stickerlist;

import android.view.ViewTreeObserver;

import com.talnedor.songmaker.UI.Activity.BirthdaySticker.WashapzBasedCode.StickerPackListActivity;

/** Runs once the pack list is laid out: it only lets go of the list's layout events. */
public class ListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StickerPackListActivity activity;

    public ListLayoutListener(StickerPackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        StickerPackListActivity.stickerPackRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
