/*
 * Hosts a screen where the user styles one line of text and exports it as a bitmap. Typing in
 * edttext is mirrored into tvText, and the bottom panels (color strip, font grid, text card) slide
 * in and out under onClick and onBackPressed. The colorTarget field, set by the last color button
 * pressed, decides whether applyTextColor paints the text, the background, the shadow or the
 * border. Seek bar listener objects get this activity and work through its public fields and
 * methods. Confirming with imgdone copies tvText's drawing cache into loadpopup's bitmaptext and
 * finishes with RESULT_OK.
 */
package com.talnedor.songmaker.UI.Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.talnedor.songmaker.View.CustomTextView;
import com.talnedor.songmaker.View.DottedSeekbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdLoader;

import adapters.FontAdapter;
import adapters.ColorAdapter;

import listener.TextClickListener;
import listener.PaddingSeekListener;
import listener.SpaceSeekListener;
import listener.SizeSeekListener;
import listener.ShadowSeekListener;
import listener.BorderSeekListener;
import listener.ColorPickSeekListener;

/**
 * The activity is its own listener for panel clicks, font and color picks, and edits in edttext,
 * so every UI event lands on this one instance.
 */
public class ActivityTextEditor extends AppCompatActivity implements View.OnClickListener, FontAdapter.FontSelectListener, ColorAdapter.ColorSelectListener, TextWatcher {

    @BindView(R.id.tvText)

    public CustomTextView tvText;
    @BindView(R.id.imgdone)

    public ImageView imgdone;
    @BindView(R.id.llTextColor)

    public LinearLayout llTextColor;
    @BindView(R.id.imgdown)
    public ImageView imgdown;
    @BindView(R.id.llTextstyle)

    public LinearLayout llTextstyle;
    @BindView(R.id.llTextshadow)

    public LinearLayout llTextshadow;
    @BindView(R.id.llTextbackground)

    public LinearLayout llTextbackground;
    @BindView(R.id.llAddText)

    public LinearLayout llAddText;
    @BindView(R.id.llborder)
    public LinearLayout llborder;
    @BindView(R.id.Llcolor)
    public LinearLayout Llcolor;
    @BindView(R.id.RvFontlist)
    public RecyclerView RvFontlist;
    @BindView(R.id.Rltextview)
    public RelativeLayout Rltextview;
    @BindView(R.id.Cardtext)
    public CardView Cardtext;
    @BindView(R.id.edttext)
    public AutoCompleteTextView edttext;
    @BindView(R.id.Rvcolorlist)
    public RecyclerView Rvcolorlist;
    @BindView(R.id.seekBarColorPicker)
    public SeekBar seekBarColorPicker;
    @BindView(R.id.seekBarshadowcolor)
    public DottedSeekbar seekBarshadowcolor;
    @BindView(R.id.borderSeekbar)
    public SeekBar borderSeekbar;
    @BindView(R.id.seekbartextsize)
    public SeekBar seekbartextsize;
    @BindView(R.id.seekbartextpadding)
    public SeekBar seekbartextpadding;
    @BindView(R.id.seekbartextspace)
    public SeekBar seekbartextspace;
    /**
     * Empty until one of the four color buttons is pressed. While it is empty, applyTextColor
     * matches no branch and changes nothing. Otherwise it holds T_color, T_bgcolor, T_shadowcolor
     * or T_bcolor.
     */
    public String colorTarget = "";
    /**
     * Shown in tvText when the starting Intent carries no "text" extra.
     */
    public String text = "Enter text here";
    /**
     * The shadow offsets and radius are reread by applyTextColor each time the shadow color is
     * applied.
     */
    public int shadowOffsetX = 0;
    public int shadowOffsetY = 0;
    public int shadowRadius = 6;
    /**
     * Stroke width passed to setStroke whenever a border color is applied.
     */
    public float borderWidth = 1.5f;
    /**
     * Base palette color. applyAlphaToColor builds translucent variants of it, and onColorSelected
     * replaces it.
     */
    public int selectedColor = Color.BLACK;
    /**
     * Start and end colors of the gradient drawn on seekBarColorPicker's track. Only index 0 is
     * replaced when a palette color is picked.
     */
    public int[] gradientColors = { Color.BLACK , Color.WHITE };
    /**
     * Time of the last accepted imgdone tap, in elapsedRealtime milliseconds, used for the 1500 ms
     * tap guard.
     */
    public long lastClickTime = 0;

    /**
     * Keeps the RGB of selectedColor and swaps in the given alpha. For example, black with alpha
     * 128 gives 0x80000000. It goes through applyTextColor, so it changes whatever part
     * colorTarget currently names.
     */
    public static void applyAlphaToColor(ActivityTextEditor editor, int alpha) {
        editor.applyTextColor(Color.argb(alpha, Color.red(editor.selectedColor), Color.green(editor.selectedColor), Color.blue(editor.selectedColor)));
    }

    /**
     * The argument is an index into loadpopup.COLORS, not a color value.
     */
    @Override
    public void onColorSelected(int color) {
        this.selectedColor = loadpopup.COLORS[color];
        this.gradientColors[0] = loadpopup.COLORS[color];
        // Moves the picker back to its start so its position matches the newly picked base color.
        this.seekBarColorPicker.setProgress(0);

        applyTextColor(gradientColors[0]);

        // Assumes layer 0 of the picker's progress drawable is a GradientDrawable. The track is
        // redrawn from the picked color to gradientColors[1].
        LayerDrawable drawable = (LayerDrawable) seekBarColorPicker.getProgressDrawable();
        GradientDrawable gradientDrawable = (GradientDrawable)drawable.getDrawable(0);
        gradientDrawable.setColors(gradientColors);

        // Sets the same drawable back so the SeekBar redraws with the changed layer.
        seekBarColorPicker.setProgressDrawable(drawable);
    }

    /**
     * Closes only the topmost open panel, checked in the order Llcolor, Cardtext, RvFontlist. Only
     * when none of them is visible does it ask before finishing.
     */
    @Override
    public void onBackPressed() {
        // Hidden here because slideUp shows it again only after a panel has opened.
        imgdown.setVisibility(View.GONE);
        // Hides the keyboard. Any failure is logged and the panel handling still runs.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edttext.getWindowToken(), 0);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Llcolor.getVisibility() == View.VISIBLE) {
            slideDown(Llcolor);
        } else if (Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(Cardtext);
        } else if (RvFontlist.getVisibility() == View.VISIBLE) {
            slideDown(RvFontlist);
        } else {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setMessage("Leave this page ?");
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    finish();
                }
            };
            builder.setPositiveButton("YES", onClickListener);
            DialogInterface.OnClickListener onClickListener2 = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            };
            builder.setNegativeButton("NO", onClickListener2);
            builder.show();
        }

    }

    /**
     * Hides all three color-type seek bars first, so only the bar that belongs to the chosen
     * button appears again below.
     */
    @Override
    public void onClick(View view) {
        this.seekBarColorPicker.setVisibility(View.GONE);
        this.seekBarshadowcolor.setVisibility(View.GONE);
        this.borderSeekbar.setVisibility(View.GONE);

        // For the four color buttons, an open Llcolor is hidden at once rather than animated.
        // Trace: with the panel open, pressing any color button sets it GONE here, then the switch
        // sees GONE and slides it up again with the new target. The color panel reopens; it does
        // not close.
        if ((view.getId() == R.id.llTextColor) || (view.getId() == R.id.llTextbackground) || (view.getId() == R.id.llTextshadow) || (view.getId() == R.id.llborder)) {
            if (Llcolor.getVisibility() == View.VISIBLE) {
                Llcolor.setVisibility(View.GONE);
            }
        } else if (Llcolor.getVisibility() == View.VISIBLE) {
            slideDown(Llcolor);
        }

        // Any button press also closes the font grid and the text card.
        if (RvFontlist.getVisibility() == View.VISIBLE) {
            slideDown(RvFontlist);
        }

        if (Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(Cardtext);
        }

        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        new ColorMatrixColorFilter(matrix);

        androidx.appcompat.app.AlertDialog.Builder builder;

        switch (view.getId()) {
            // A second tap within 1500 ms of an accepted tap is ignored. For example, taps at
            // 10000 ms and 11200 ms differ by 1200, so the second tap returns early.
            case R.id.imgdone:
                // Ignore repeated taps within 1.5 seconds
                if (SystemClock.elapsedRealtime() - lastClickTime < 1500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setMessage("Are you sure want to add this name ?");
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        try {
                            // With blank or whitespace-only text, a toast is shown and the
                            // activity stays open.
                            if (tvText.getText().toString().trim().length() == 0) {
                                Toast.makeText(ActivityTextEditor.this, "Please Add Text", Toast.LENGTH_LONG).show();
                                return;
                            }

                            // The drawing cache must be enabled for getDrawingCache to return a
                            // bitmap of tvText.
                            tvText.setDrawingCacheEnabled(true);

                            if (loadpopup.getLoadPopup().bitmaptext != null) {
                                loadpopup.getLoadPopup().bitmaptext = null;
                            }
                            // The image goes into loadpopup, not the result Intent, so the caller
                            // gets only RESULT_OK and an empty Intent.
                            loadpopup.getLoadPopup().bitmaptext = Bitmap.createBitmap(tvText.getDrawingCache());

                            setResult(Activity.RESULT_OK, new Intent());
                            ActivityTextEditor.this.finish();

                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                };
                builder.setPositiveButton("YES", onClickListener);
                DialogInterface.OnClickListener onClickListener2 = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                };
                builder.setNegativeButton("NO", onClickListener2);
                builder.show();
                break;


            // The down arrow behaves like the back key, so it closes one panel at a time.
            case R.id.imgdown:
                onBackPressed();
                break;
            // Shows tvText and toggles the text card, then returns without reaching the shared
            // code that sets a color target.
            case R.id.llAddText:
                this.tvText.setVisibility(View.VISIBLE);
                this.edttext.setFocusable(true);
                if (Cardtext.getVisibility() != View.VISIBLE) {
                    slideUp(Cardtext);
                    return;
                } else {
                    slideDown(Cardtext);
                    return;
                }
            case R.id.llTextColor:
                this.seekBarColorPicker.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                // The target is set whether the panel has just opened or closed, so later palette
                // picks recolor the text.
                colorTarget = "T_color";
                break;

            case R.id.llTextbackground:
                this.seekBarColorPicker.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                colorTarget = "T_bgcolor";
                break;

            // The shadow uses seekBarshadowcolor instead of the hue picker that the text and
            // background buttons show.
            case R.id.llTextshadow:
                this.seekBarshadowcolor.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                colorTarget = "T_shadowcolor";
                break;

            case R.id.llborder:
                this.borderSeekbar.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                colorTarget = "T_bcolor";
                break;

            case R.id.llTextstyle:
                if (RvFontlist.getVisibility() != View.VISIBLE) {
                    slideUp(RvFontlist);
                    return;
                } else {
                    slideDown(RvFontlist);
                    return;
                }
        }
    }

    /**
     * Order matters here: setContentView, then ButterKnife.bind, and only after that any use of
     * the bound fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_createnameart);
        ButterKnife.bind(this);
        try {
            // A missing extra yields null, which is replaced by the default prompt.
            this.text = getIntent().getStringExtra("text");
            if (this.text == null) {
                this.text = "Enter text here";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.tvText.setText(this.text);

        // The starting typeface is entry 13 of the list that getfont returns, loaded from the
        // assets fonts folder.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/" + loadpopup.getLoadPopup().getfont(this)[13]);
        this.tvText.setTypeface(tf);

        this.imgdown.setOnClickListener(this);
        this.llTextColor.setOnClickListener(this);
        this.llTextstyle.setOnClickListener(this);
        this.llTextshadow.setOnClickListener(this);
        this.llTextbackground.setOnClickListener(this);
        this.imgdone.setOnClickListener(this);
        this.llAddText.setOnClickListener(this);
        this.llborder.setOnClickListener(this);
        this.tvText.setDrawingCacheEnabled(true);

        this.tvText.setOnClickListener(new TextClickListener(this));

        this.seekBarshadowcolor.setDots(new int[]{9, 19, 29});
        this.seekBarshadowcolor.setDotsDrawable(R.drawable.seekbar_line);

        this.seekbartextpadding.setOnSeekBarChangeListener(new PaddingSeekListener(this));
        this.seekbartextspace.setOnSeekBarChangeListener(new SpaceSeekListener(this));
        // Caps the size bar's progress at 40.
        this.seekbartextsize.setMax(40);
        this.seekbartextsize.setOnSeekBarChangeListener(new SizeSeekListener(this));
        this.seekBarshadowcolor.setOnSeekBarChangeListener(new ShadowSeekListener(this));
        this.borderSeekbar.setOnSeekBarChangeListener(new BorderSeekListener(this));
        this.seekBarColorPicker.setOnSeekBarChangeListener(new ColorPickSeekListener(this));

        // Four-column font grid in which each entry previews the sample "Abc"; a pick comes back
        // through onFontSelected as an index.
        this.RvFontlist.setLayoutManager(new GridLayoutManager(this, 4));
        this.RvFontlist.setHasFixedSize(true);
        FontAdapter fontAdapter = new FontAdapter(this, loadpopup.getLoadPopup().getfont(this), "Abc");
        this.RvFontlist.setAdapter(fontAdapter);

        this.Rvcolorlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.Rvcolorlist.setHasFixedSize(true);

        // The palette adapter reports picks as indices into this same COLORS array, which
        // onColorSelected looks up.
        ColorAdapter colorAdapter = new ColorAdapter(this, loadpopup.COLORS);
        this.Rvcolorlist.setAdapter(colorAdapter);

        // Cleared before the watcher is attached, so this clear does not run onTextChanged and
        // blank out tvText's starting text.
        edttext.setText("");

        this.edttext.addTextChangedListener(this);

        // Sets the spacing bar's state from the starting text, before any typing.
        updateSpaceSeekBarState(text);

        // The banner ad is loaded only when no ad-removal purchase is recorded.
        if (!PrefPurchaseUtil.isAdPurchaseFound(this)){
            RelativeLayout fnlLayout = findViewById(R.id.cardBAnner);
            AdLoader.getInstance().loadBanner(this, (FrameLayout) findViewById(R.id.admobframeBanner), fnlLayout);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Applies one color to whichever part colorTarget names. When colorTarget is empty, nothing
     * happens.
     */
    public final void applyTextColor(int clr) {
        if (colorTarget.equals("T_color")) {
            tvText.invalidate();
            // Clears any shader so the plain color is drawn instead of a gradient fill.
            tvText.getPaint().setShader(null);
            tvText.setTextColor(clr);
        } else if (colorTarget.equals("T_bgcolor")) {
            tvText.setBackgroundColor(clr);
        } else if (colorTarget.equals("T_shadowcolor")){
            // Sets the text back to a plain String, then clears the shadow list, so only one
            // shadow is kept, built from the current radius and offsets.
            tvText.setText(tvText.getText().toString());
            tvText.shadows.clear();
            tvText.addShadow(shadowRadius, shadowOffsetX, shadowOffsetY, clr);
        } else if (colorTarget.equals("T_bcolor")) {
            // Sets the text back to a plain String before setting the stroke with the current
            // borderWidth.
            tvText.setText(tvText.getText().toString());
            tvText.setStroke(borderWidth, clr);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * fontID indexes the same getfont list that feeds the font grid.
     */
    @Override
    public void onFontSelected(int fontID) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + loadpopup.getLoadPopup().getfont(this)[fontID]);
        this.tvText.setTypeface(typeface);
    }

    /**
     * Wired to the Imgback view by the binding class, so that button behaves like the back key.
     */
    @OnClick
    public void callonback(){
        onBackPressed();
    }

    /**
     * Logs a screen_view event on every resume. Any analytics error is ignored so the screen still
     * shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Text Editor Activity");
            bundle.putString("screen_class", "Text Editor Activity");
            FirebaseAnalytics.getInstance(this).logEvent("screen_view",bundle);
        } catch (Exception e) {

        }
    }

    /**
     * Copies the whole edttext content into tvText on each change and checks again whether letter
     * spacing is allowed.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            if (s.toString().length() == 0) {
                this.tvText.setText(String.valueOf(s));
            } else {
                this.tvText.setText(String.valueOf(s));
            }
            updateSpaceSeekBarState(s);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view stays VISIBLE until the animation ends, so visibility checks made during the slide
     * still treat it as open.
     */
    public void slideDown(View view) {
        this.imgdown.setVisibility(View.GONE);
        Animation slide = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        view.startAnimation(slide);
        slide.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Made visible before the animation starts so the slide can be drawn. The down arrow appears
     * only once the slide has finished.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        Animation slide = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        view.startAnimation(slide);
        slide.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                imgdown.setVisibility(View.VISIBLE);
            }
        });
    }

    // Letter spacing is only offered for text made entirely of basic Latin characters
    public void updateSpaceSeekBarState(CharSequence s) {

        // Empty text leaves the flag true, so the bar stays enabled. "Café" disables it because é
        // falls outside the Basic Latin block.
        boolean canUpdateSpaceLetter = true;
        for (char ch : s.toString().toCharArray()) {
            if (Character.UnicodeBlock.of(ch) != Character.UnicodeBlock.BASIC_LATIN) {
                canUpdateSpaceLetter = false;
                break;
            }
        }
        if (canUpdateSpaceLetter) {
            this.seekbartextspace.setEnabled(true);
            this.seekbartextspace.setAlpha(1.0f);
        }else {
            // The disabled bar is dimmed to 40% opacity so it reads as unavailable.
            this.seekbartextspace.setEnabled(false);
            this.seekbartextspace.setAlpha(0.4f);
        }
    }
}
