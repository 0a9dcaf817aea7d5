/*
 * Binds ActivitySongMySong's views by id into its fields and routes taps on the back image to
 * callonback through a DebouncingOnClickListener. Only the back view is kept, so unbind clears
 * just its click listener. The field references already set on the target are left in place.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

public class ActivitySongMySong_ViewBinding implements Unbinder {
  public View backView;

  public ActivitySongMySong_ViewBinding(ActivitySongMySong target, View source) {
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not of the given class; the quoted text names the field in the error message.
    target.TvTitle = Utils.castView(Utils.findRequiredView(source, R.id.TvTitle, "field 'TvTitle'"), R.id.TvTitle, "field 'TvTitle'", TextView.class);
    target.listview = Utils.castView(Utils.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'", ListView.class);
    target.textlbl = Utils.castView(Utils.findRequiredView(source, R.id.textlbl, "field 'textlbl'"), R.id.textlbl, "field 'textlbl'", TextView.class);
    target.tab = Utils.castView(Utils.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.callonback();
          }
        });
  }
  
  @Override
  public void unbind() {
    // backView doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (this.backView == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.backView.setOnClickListener(null);
    this.backView = null;
  }
}
