/*
 * Routes taps on the share button to ActivitySongPlayer.callshare through a
 * DebouncingOnClickListener and keeps that view for unbind. shareView being null marks the binding
 * as cleared, so a second unbind throws IllegalStateException.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

public class ActivitySongPlayer_ViewBinding implements Unbinder {
  public View shareView;

  public ActivitySongPlayer_ViewBinding(ActivitySongPlayer target, View source) {
    // findRequiredView throws if the layout has no view with this id.
    View view = Utils.findRequiredView(source, R.id.Slshare, "method 'callshare'");
    this.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.callshare();
          }
        });
  }
  
  @Override
  public void unbind() {
    if (this.shareView == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.shareView.setOnClickListener(null);
    this.shareView = null;
  }
}
