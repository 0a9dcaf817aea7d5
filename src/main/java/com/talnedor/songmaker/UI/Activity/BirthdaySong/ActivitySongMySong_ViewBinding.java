package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import binding.ClickAction;
import binding.ViewFinder;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

/**
 * Binds ActivitySongMySong's views and its back click. unbind only clears the back click; the four
 * view fields stay set on the target.
 */
public class ActivitySongMySong_ViewBinding implements Unbinder {
  public View backView;

  public ActivitySongMySong_ViewBinding(ActivitySongMySong target, View source) {
    target.TvTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.TvTitle, "field 'TvTitle'"), R.ResourceIds.TvTitle, "field 'TvTitle'", TextView.class);
    target.listview = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.listview, "field 'listview'"), R.ResourceIds.listview, "field 'listview'", ListView.class);
    target.textlbl = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.textlbl, "field 'textlbl'"), R.ResourceIds.textlbl, "field 'textlbl'", TextView.class);
    target.tab = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.tab, "field 'tab'"), R.ResourceIds.tab, "field 'tab'", LinearLayout.class);
    // The back view is kept only so that unbind can remove its listener.
    View view = ViewFinder.findRequiredView(source, R.ResourceIds.Imgback, "method 'callonback'");
    this.backView = view;
    view.setOnClickListener(new ClickAction() {
          @Override
          public void doClick(View v) {
            target.callonback();
          }
        });
  }
  
  @Override
  public void unbind() {
    // backView also acts as the bound flag, so a second call to unbind throws
    // IllegalStateException.
    if (this.backView == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.backView.setOnClickListener(null);
    this.backView = null;
  }
}
