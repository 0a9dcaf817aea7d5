package com.talnedor.songmaker.UI.Activity.Home;

import android.view.View;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

import binding.ClickAction;
import binding.ViewFinder;

public class ActivityMyDownload_ViewBinding implements Unbinder {
  public View btnVideoView;

  public View btnSongView;

  public View btnImageView;

  public View imgbackView;

  public ActivityMyDownload_ViewBinding(final ActivityMyDownload target, View source) {
    View v1Button;
    v1Button = ViewFinder.findRequiredView(source, R.ResourceIds.btnVideo, "method 'callvideo'");
    btnVideoView = v1Button;
    v1Button.setOnClickListener(new ClickAction() {
      @Override
      public void handleClick(View view) {
        target.callvideo(view);
      }
    });
    View v2Button;
    v2Button = ViewFinder.findRequiredView(source, R.ResourceIds.btnsong, "method 'callsong'");
    btnSongView = v2Button;
    v2Button.setOnClickListener(new ClickAction() {
      @Override
      public void handleClick(View view) {
        target.callsong(view);
      }
    });
    View v3Button;
    v3Button = ViewFinder.findRequiredView(source, R.ResourceIds.btnimage, "method 'callimage'");
    btnImageView = v3Button;
    v3Button.setOnClickListener(new ClickAction() {
      @Override
      public void handleClick(View view) {
        target.callimage(view);
      }
    });
    View v4Button;
    v4Button = ViewFinder.findRequiredView(source, R.ResourceIds.imgback, "method 'callback'");
    imgbackView = v4Button;
    v4Button.setOnClickListener(new ClickAction() {
      @Override
      public void handleClick(View view) {
        target.callback(view);
      }
    });
  }

}
