/*
 * Binding that ButterKnife.bind creates for StartActivity. It looks up the song button and the two
 * rate buttons in the inflated layout, routes their clicks to callhome, callrate and callrat1e,
 * and keeps each view so unbind can detach it.
 */
package com.talnedor.songmaker.UI.Activity.Home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnedor.songmaker.R;

public class StartActivity_ViewBinding implements Unbinder {
  public View viewBtnSong;
  public View viewBtnRate1;
  public View viewBtnRate2;

  public StartActivity_ViewBinding(final StartActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btnSong, "method 'callhome'");
    viewBtnSong = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread next runs its
    // queued work, which adds to callrat1e's own one-second check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callhome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnrate1, "method 'callrate'");
    viewBtnRate1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callrate(p0);
      }
    });
    // The second rate button goes to callrat1e, which shares the app, while the first opens the
    // store listing.
    view = Utils.findRequiredView(source, R.id.btnrate2, "method 'callrat1e'");
    viewBtnRate2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callrat1e(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing the listeners and nulling the fields drops this binding's references to the
    // activity and its views.
    viewBtnSong.setOnClickListener(null);
    viewBtnSong = null;
    viewBtnRate1.setOnClickListener(null);
    viewBtnRate1 = null;
    viewBtnRate2.setOnClickListener(null);
    viewBtnRate2 = null;
  }
}
