package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.talnedor.songmaker.R;

public class SongListUpdateCallback implements ExecuteCallback {
  public final ActivitySongCreatedSongList.SongListOwner owner;

  @Override
  public void apply(long executionId, int returnCode) {
    owner.activity.progressView.setVisibility(8);
    owner.activity.adapter = owner.activity.new CreatedSongAdapter(owner.activity, R.layout.layout_list_item, owner.activity.songList);
    owner.activity.listView.setAdapter(owner.activity.adapter);
    ActivitySongCreatedSongList.updateListView(owner.activity.listView);
  }

  public SongListUpdateCallback(ActivitySongCreatedSongList.SongListOwner owner) {
    this.owner = owner;
  }
}
