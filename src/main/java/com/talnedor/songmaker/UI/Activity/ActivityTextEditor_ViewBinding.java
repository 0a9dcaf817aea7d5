/*
 * Connects ActivityTextEditor's fields to views in its layout. ButterKnife.bind(this) in the
 * activity finds this class by its name and calls the constructor with the activity and the
 * window's decor view. Each findRequiredView fails with an error naming the quoted field or method
 * when the id is absent from the layout. castView checks that the view has the expected type.
 * Besides the fields, it connects the Imgback click to callonback.
 */
package com.talnedor.songmaker.UI.Activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.View.CustomTextView;
import com.talnedor.songmaker.View.DottedSeekbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Must keep the target's name plus the _ViewBinding suffix and stay in the same package, because
 * ButterKnife finds it by that name.
 */
public class ActivityTextEditor_ViewBinding implements Unbinder {
  /**
   * All field assignments finish before bind returns, and onCreate depends on this because it uses
   * the fields right after the call.
   */
  public ActivityTextEditor_ViewBinding(final ActivityTextEditor target, View source) {
    target.tvText = Utils.castView(Utils.findRequiredView(source, R.id.tvText, "field 'tvText'"), R.id.tvText, "field 'tvText'", CustomTextView.class);
    target.imgdone = Utils.castView(Utils.findRequiredView(source, R.id.imgdone, "field 'imgdone'"), R.id.imgdone, "field 'imgdone'", ImageView.class);
    target.llTextColor = Utils.castView(Utils.findRequiredView(source, R.id.llTextColor, "field 'llTextColor'"), R.id.llTextColor, "field 'llTextColor'", LinearLayout.class);
    target.llTextstyle = Utils.castView(Utils.findRequiredView(source, R.id.llTextstyle, "field 'llTextstyle'"), R.id.llTextstyle, "field 'llTextstyle'", LinearLayout.class);
    target.llTextshadow = Utils.castView(Utils.findRequiredView(source, R.id.llTextshadow, "field 'llTextshadow'"), R.id.llTextshadow, "field 'llTextshadow'", LinearLayout.class);
    target.llTextbackground = Utils.castView(Utils.findRequiredView(source, R.id.llTextbackground, "field 'llTextbackground'"), R.id.llTextbackground, "field 'llTextbackground'", LinearLayout.class);
    target.llborder = Utils.castView(Utils.findRequiredView(source, R.id.llborder, "field 'llborder'"), R.id.llborder, "field 'llborder'", LinearLayout.class);
    target.llAddText = Utils.castView(Utils.findRequiredView(source, R.id.llAddText, "field 'llAddText'"), R.id.llAddText, "field 'llAddText'", LinearLayout.class);
    target.Llcolor = Utils.castView(Utils.findRequiredView(source, R.id.Llcolor, "field 'Llcolor'"), R.id.Llcolor, "field 'Llcolor'", LinearLayout.class);
    target.RvFontlist = Utils.castView(Utils.findRequiredView(source, R.id.RvFontlist, "field 'RvFontlist'"), R.id.RvFontlist, "field 'RvFontlist'", RecyclerView.class);
    target.Rltextview = Utils.castView(Utils.findRequiredView(source, R.id.Rltextview, "field 'Rltextview'"), R.id.Rltextview, "field 'Rltextview'", RelativeLayout.class);
    target.Cardtext = Utils.castView(Utils.findRequiredView(source, R.id.Cardtext, "field 'Cardtext'"), R.id.Cardtext, "field 'Cardtext'", CardView.class);
    target.edttext = Utils.castView(Utils.findRequiredView(source, R.id.edttext, "field 'edttext'"), R.id.edttext, "field 'edttext'", AutoCompleteTextView.class);
    target.Rvcolorlist = Utils.castView(Utils.findRequiredView(source, R.id.Rvcolorlist, "field 'Rvcolorlist'"), R.id.Rvcolorlist, "field 'Rvcolorlist'", RecyclerView.class);
    target.seekBarColorPicker = Utils.castView(Utils.findRequiredView(source, R.id.seekBarColorPicker, "field 'seekBarColorPicker'"), R.id.seekBarColorPicker, "field 'seekBarColorPicker'", SeekBar.class);
    target.seekBarshadowcolor = Utils.castView(Utils.findRequiredView(source, R.id.seekBarshadowcolor, "field 'seekBarshadowcolor'"), R.id.seekBarshadowcolor, "field 'seekBarshadowcolor'", DottedSeekbar.class);
    target.borderSeekbar = Utils.castView(Utils.findRequiredView(source, R.id.borderSeekbar, "field 'borderSeekbar'"), R.id.borderSeekbar, "field 'borderSeekbar'", SeekBar.class);
    target.seekbartextsize = Utils.castView(Utils.findRequiredView(source, R.id.seekbartextsize, "field 'seekbartextsize'"), R.id.seekbartextsize, "field 'seekbartextsize'", SeekBar.class);
    target.seekbartextpadding = Utils.castView(Utils.findRequiredView(source, R.id.seekbartextpadding, "field 'seekbartextpadding'"), R.id.seekbartextpadding, "field 'seekbartextpadding'", SeekBar.class);
    target.seekbartextspace = Utils.castView(Utils.findRequiredView(source, R.id.seekbartextspace, "field 'seekbartextspace'"), R.id.seekbartextspace, "field 'seekbartextspace'", SeekBar.class);
    target.imgdown = Utils.castView(Utils.findRequiredView(source, R.id.imgdown, "field 'imgdown'"), R.id.imgdown, "field 'imgdown'", ImageView.class);
    // Imgback has no field in the activity. The view is kept in imgBack instead, and only its
    // click is wired up.
    View view;
    view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    this.imgBack = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has
    // finished handling the previous one, so a double tap runs callonback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callonback();
      }
    });
  }

  @Override
  public void unbind() {
  }

  /**
   * Holds the Imgback view found in the constructor.
   */
  public View imgBack;
}
