package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ClickAction;
import binding.ViewFinder;

import com.talnedor.songmaker.R;

public class ActivitySongEditname_ViewBinding implements Unbinder {
  private ActivitySongEditname target;

  public View viewCreate;
  public View viewBack;
  public View viewMySong;

  public ActivitySongEditname_ViewBinding(final ActivitySongEditname target, View source) {
    this.target = target;

    View view;
    target.TvTitle = ViewFinder.castView((View) ViewFinder.findRequiredView(source, R.ResourceIds.TvTitle, "field 'TvTitle'"), R.ResourceIds.TvTitle, "field 'TvTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.ResourceIds.Btncreate, "field 'Btncreate' and method 'callcreatesong'");
    target.Btncreate = ViewFinder.castView((View) view, R.ResourceIds.Btncreate, "field 'Btncreate'", Button.class);
    viewCreate = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View p0) {
        target.callcreatesong();
      }
    });
    target.Edtname = ViewFinder.castView((View) ViewFinder.findRequiredView(source, R.ResourceIds.Edtname, "field 'Edtname'"), R.ResourceIds.Edtname, "field 'Edtname'", EditText.class);
    view = ViewFinder.findRequiredView(source, R.ResourceIds.Imgback, "method 'callonback'");
    viewBack = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View p0) {
        target.callonback();
      }
    });
    view = ViewFinder.findRequiredView(source, R.ResourceIds.Btnmysong, "method 'callmysong'");
    viewMySong = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View p0) {
        target.callmysong();
      }
    });
  }

  @Override
  public void unbind() {
    ActivitySongEditname target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvTitle = null;
    target.Btncreate = null;
    target.Edtname = null;

    viewCreate.setOnClickListener(null);
    viewCreate = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMySong.setOnClickListener(null);
    viewMySong = null;
  }
}
