/*
 * Binds the four buttons of the downloads screen to ActivityMyDownload's click handlers, passing
 * the clicked view through, and assigns no fields on the target. The views are kept in fields so
 * unbind can later detach every listener.
 */
package com.talnedor.songmaker.UI.Activity.Home;

import android.view.View;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityMyDownload_ViewBinding implements Unbinder {
  public View btnVideoView;

  public View btnSongView;

  public View btnImageView;

  public View imgbackView;

  public ActivityMyDownload_ViewBinding(final ActivityMyDownload target, View source) {
    View v1Button;
    // The quoted method name appears in the exception thrown when btnVideo is missing from the
    // layout.
    v1Button = Utils.findRequiredView(source, R.id.btnVideo, "method 'callvideo'");
    btnVideoView = v1Button;
    v1Button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.callvideo(view);
      }
    });
    View v2Button;
    v2Button = Utils.findRequiredView(source, R.id.btnsong, "method 'callsong'");
    btnSongView = v2Button;
    v2Button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.callsong(view);
      }
    });
    View v3Button;
    v3Button = Utils.findRequiredView(source, R.id.btnimage, "method 'callimage'");
    btnImageView = v3Button;
    v3Button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.callimage(view);
      }
    });
    View v4Button;
    // This layout's back button uses the lowercase id imgback, not the Imgback id used by the
    // other bindings.
    v4Button = Utils.findRequiredView(source, R.id.imgback, "method 'callback'");
    imgbackView = v4Button;
    v4Button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.callback(view);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing the listeners drops the anonymous listeners' references to the target, so the views
    // no longer hold the activity.
    btnVideoView.setOnClickListener(null);
    btnSongView.setOnClickListener(null);
    btnImageView.setOnClickListener(null);
    imgbackView.setOnClickListener(null);
  }
}
