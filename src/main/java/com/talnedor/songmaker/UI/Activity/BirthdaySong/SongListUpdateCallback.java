/*
 * Runs when an FFmpeg merge started by MergeSongTask finishes, reaching all its state through
 * owner.activity. It hides the progress layout, empties the merged list when the return code is
 * nonzero, and then rebuilds the list's adapter and height.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.view.View;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.talnedor.songmaker.R;

public class SongListUpdateCallback implements ExecuteCallback {
  public final ActivitySongCreatedSongList.MergeSongTask owner;

  @Override
  public void apply(long executionId, int returnCode) {
    owner.activity.progressLayout.setVisibility(View.GONE);
    // A nonzero return code is a failure; the list is cleared, so it then shows no rows.
    if (returnCode != 0) {
      // FFmpeg failed: the merged file the row points at was not written
      owner.activity.mergedSongs.clear();
    }
    // A new adapter is built over the shared mergedSongs list on every run.
    owner.activity.cAdapter = owner.activity.new CreatedSongAdapter(owner.activity, R.layout.layout_list_item, owner.activity.mergedSongs);
    owner.activity.listView.setAdapter(owner.activity.cAdapter);
    // Called after setAdapter, so the height is worked out with the new adapter in place.
    ActivitySongCreatedSongList.fixListViewHeight(owner.activity.listView);
  }

  public SongListUpdateCallback(ActivitySongCreatedSongList.MergeSongTask owner) {
    this.owner = owner;
  }
}
