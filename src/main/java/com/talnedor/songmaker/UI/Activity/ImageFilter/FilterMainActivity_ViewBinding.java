/*
 * Binding that ButterKnife.bind creates for FilterMainActivity. It fills the title text view
 * field, routes the back and done buttons through debouncing listeners to callonback and callsave,
 * and keeps both buttons so unbind can detach them.
 */
package com.talnedor.songmaker.UI.Activity.ImageFilter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnedor.songmaker.R;

public class FilterMainActivity_ViewBinding implements Unbinder {
  public View viewImgback;
  public View viewImgdone;

  public FilterMainActivity_ViewBinding(final FilterMainActivity target, View source) {
    View view;
    // findRequiredView fails if the layout lacks the id, and castView fails with a descriptive
    // message if that view is not a TextView.
    target.TvTitle = Utils.castView(Utils.findRequiredView(source, R.id.TvTitle, "field 'TvTitle'"), R.id.TvTitle, "field 'TvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    viewImgback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callonback();
      }
    });
    view = Utils.findRequiredView(source, R.id.Imgdone, "method 'callsave'");
    viewImgdone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callsave();
      }
    });
  }

  @Override
  public void unbind() {
    // The activity's TvTitle field stays set. Only the two click listeners and this binding's own
    // references are cleared.
    viewImgback.setOnClickListener(null);
    viewImgback = null;
    viewImgdone.setOnClickListener(null);
    viewImgdone = null;
  }
}
