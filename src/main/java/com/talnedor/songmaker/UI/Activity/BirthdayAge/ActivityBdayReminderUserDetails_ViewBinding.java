/*
 * Binds the details activity's views without reflection. Each id is looked up in the source view,
 * cast, and stored in the matching field of the activity. Three views get click handlers through
 * DebouncingOnClickListener, which call calledit, callsendimg and callsendgif. findRequiredView
 * throws when an id is missing from the layout, so these ids must exist in the activity's layout.
 * unbind does nothing, so the fields and listeners stay in place.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayAge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityBdayReminderUserDetails_ViewBinding implements Unbinder {
  /**
   * These keep the views that carry click listeners.
   */
  public View imgEditView;
  public View sendImgView;
  public View sendGifView;

  public ActivityBdayReminderUserDetails_ViewBinding(final ActivityBdayReminderUserDetails target,
      View source) {
    target.tvname = Utils.castView(Utils.findRequiredView(source, R.id.tvname, "field 'tvname'"), R.id.tvname, "field 'tvname'", TextView.class);
    target.tvturns = Utils.castView(Utils.findRequiredView(source, R.id.tvturns, "field 'tvturns'"), R.id.tvturns, "field 'tvturns'", TextView.class);
    target.tvdate = Utils.castView(Utils.findRequiredView(source, R.id.tvdate, "field 'tvdate'"), R.id.tvdate, "field 'tvdate'", TextView.class);
    target.tvsign = Utils.castView(Utils.findRequiredView(source, R.id.tvsign, "field 'tvsign'"), R.id.tvsign, "field 'tvsign'", TextView.class);
    target.img = Utils.castView(Utils.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'", ImageView.class);
    View view;
    // imgedt is both a field and a click target, so it is looked up once and used for both.
    view = Utils.findRequiredView(source, R.id.imgedt, "field 'imgedt' and method 'calledit'");
    target.imgedt = Utils.castView(view, R.id.imgedt, "field 'imgedt'", ImageView.class);
    imgEditView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not start the
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.calledit();
      }
    });
    target.imgsetting = Utils.castView(Utils.findRequiredView(source, R.id.imgsetting, "field 'imgsetting'"), R.id.imgsetting, "field 'imgsetting'", TextView.class);
    target.menu_yellow = Utils.castView(Utils.findRequiredView(source, R.id.menu_yellow, "field 'menu_yellow'"), R.id.menu_yellow, "field 'menu_yellow'", FloatingActionMenu.class);
    target.fabsendcard = Utils.castView(Utils.findRequiredView(source, R.id.fabsendcard, "field 'fabsendcard'"), R.id.fabsendcard, "field 'fabsendcard'", FloatingActionButton.class);
    view = Utils.findRequiredView(source, R.id.fabsendimg, "method 'callsendimg'");
    sendImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callsendimg();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabsendgif, "method 'callsendgif'");
    sendGifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callsendgif();
      }
    });
  }

  /**
   * Nothing is cleared here, so the target keeps its view references after unbinding.
   */
  public void unbind() {
  }
}
