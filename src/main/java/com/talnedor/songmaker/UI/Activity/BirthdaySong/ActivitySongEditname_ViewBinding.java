/*
 * Connects ActivitySongEditname's view fields and click methods to views found under a source
 * view, and undoes this in unbind. The constructor looks up each required id, casts the view to
 * the field's type, and attaches debouncing listeners that call callcreatesong, callonback and
 * callmysong. Each clicked view is kept in a field so unbind can detach its listener.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnedor.songmaker.R;

public class ActivitySongEditname_ViewBinding implements Unbinder {
  private ActivitySongEditname target;

  public View viewCreate;
  public View viewBack;
  public View viewMySong;

  public ActivitySongEditname_ViewBinding(final ActivitySongEditname target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its text names the field or method in that
    // error. castView throws if the view has another type.
    target.TvTitle = Utils.castView((View) Utils.findRequiredView(source, R.id.TvTitle, "field 'TvTitle'"), R.id.TvTitle, "field 'TvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Btncreate, "field 'Btncreate' and method 'callcreatesong'");
    target.Btncreate = Utils.castView((View) view, R.id.Btncreate, "field 'Btncreate'", Button.class);
    // The create button is held both in target.Btncreate and in viewCreate, because unbind clears
    // the target's fields before it detaches listeners.
    viewCreate = view;
    // Rapid repeat clicks are dropped, so one tap does not start two song checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callcreatesong();
      }
    });
    target.Edtname = Utils.castView((View) Utils.findRequiredView(source, R.id.Edtname, "field 'Edtname'"), R.id.Edtname, "field 'Edtname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callonback();
      }
    });
    view = Utils.findRequiredView(source, R.id.Btnmysong, "method 'callmysong'");
    viewMySong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callmysong();
      }
    });
  }

  @Override
  public void unbind() {
    ActivitySongEditname target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvTitle = null;
    target.Btncreate = null;
    target.Edtname = null;

    // Detaching listeners drops the views' references to the activity through the anonymous
    // classes.
    viewCreate.setOnClickListener(null);
    viewCreate = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMySong.setOnClickListener(null);
    viewMySong = null;
  }
}
