/*
 * Lets the user place a quote on a coloured background with stickers, then saves the result as a
 * bitmap. When the network is available, onCreate fills the quote from the "text" extra and takes
 * fonts, colours and sticker resources from loadpopup. It builds three horizontal pickers whose
 * adapters call onFontSelected, onColorSelected and onStickerSelected with an index into those
 * same arrays. A layout listener compares the visible window with the root height to tell whether
 * the keyboard is open, and switches the quote between typing and the MultiTouchListener. Save
 * captures Rvbackground into loadpopup.bitmap and continues behind an interstitial.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayQuotes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.R;
import com.talnedor.songmaker.Utils.MultiTouchListener;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

import app.ads.AdLoader;
import app.ads.InterstitialAdManager;

import network.NetworkUtil;

import adapters.ColorAdapter;
import adapters.FontAdapter;
import adapters.StickerAdapter;

import editor.SaveCloseListener;
import editor.StartupRunnable;

public class ActivityQuotesEditor extends AppCompatActivity implements View.OnClickListener, FontAdapter.FontSelectListener, ColorAdapter.ColorSelectListener, StickerAdapter.StickerSelectListener {

    /**
     * Records whether the layout listener last saw the keyboard open. This stops the open branch
     * from moving the caret on every layout pass.
     */
    public boolean keyboardVisible = false;
    /**
     * fonts, colors and emojis are filled in onCreate only when the network is available. The
     * picker callbacks index straight into them.
     */
    public String fonts[];
    public int colors[];

    public int emojis[];

    @BindView(R.id.sticker_view)
    public StickerView stickerView;
    @BindView(R.id.ImgColor)
    public ImageView ImgColor;
    @BindView(R.id.Imgsave)
    public ImageView imgsave;
    @BindView(R.id.imgdone)
    public ImageView imgdone;
    @BindView(R.id.ImgText)
    public ImageView ImgText;
    @BindView(R.id.Imgback)
    public ImageView Imgback;
    @BindView(R.id.Imgfont)
    public ImageView Imgfont;
    @BindView(R.id.imgclose)
    public ImageView imgclose;
    @BindView(R.id.Edtquotes)
    public EditText Edtquotes;
    @BindView(R.id.RvFontlist)
    public RecyclerView RvFontlist;
    @BindView(R.id.Rlfont)
    public RelativeLayout Rlfont;
    @BindView(R.id.Rlcolor)
    public RelativeLayout Rlcolor;
    @BindView(R.id.Rlsticker)
    public RelativeLayout Rlsticker;
    /**
     * This is the view captured on save and the view recoloured by onColorSelected.
     */
    @BindView(R.id.Rvbackground)
    public RelativeLayout Rvbackground;
    @BindView(R.id.imgsticker)
    public ImageView imgsticker;
    @BindView(R.id.imgcolorclose)
    public ImageView imgcolorclose;
    @BindView(R.id.Rvcolorlist)
    public RecyclerView Rvcolorlist;
    @BindView(R.id.Rvsticker)
    public RecyclerView Rvsticker;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        ButterKnife.bind(this);


        // Everything below runs only when the network is available, including the click listeners,
        // the pickers and the keyboard listener.
        if (NetworkUtil.isNetworkAvailable(this)) {
            colors = loadpopup.getLoadPopup().COLORS;
            fonts = loadpopup.getLoadPopup().getfont(this);
            emojis = loadpopup.getLoadPopup().emoji;

            Edtquotes.setText(getIntent().getStringExtra("text"));
            // The quote starts with its cursor hidden. The cursor appears once the keyboard is
            // detected as open.
            Edtquotes.setCursorVisible(false);
            keyboardVisible = false;


            if (!PrefPurchaseUtil.isAdPurchaseFound(this)) {
                RelativeLayout cardView = findViewById(R.id.cardBAnner);
                AdLoader.getInstance().loadBanner(this, findViewById(R.id.admobframeBanner), cardView);
            }

            ImgColor.setOnClickListener(ActivityQuotesEditor.this);
            ImgText.setOnClickListener(ActivityQuotesEditor.this);
            Imgfont.setOnClickListener(ActivityQuotesEditor.this);
            imgclose.setOnClickListener(ActivityQuotesEditor.this);
            imgsticker.setOnClickListener(ActivityQuotesEditor.this);
            imgcolorclose.setOnClickListener(ActivityQuotesEditor.this);
            imgdone.setOnClickListener(ActivityQuotesEditor.this);
            imgsave.setOnClickListener(ActivityQuotesEditor.this);


            RvFontlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            RvFontlist.setHasFixedSize(true);
            FontAdapter adapter = new FontAdapter(this, fonts, "ABC");
            RvFontlist.setAdapter(adapter);

            Rvcolorlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            Rvcolorlist.setHasFixedSize(true);
            ColorAdapter coloradapter = new ColorAdapter(this, colors);
            Rvcolorlist.setAdapter(coloradapter);

            Rvsticker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            Rvsticker.setHasFixedSize(true);
            StickerAdapter stickeradapter = new StickerAdapter(this, emojis);
            Rvsticker.setAdapter(stickeradapter);


            // StartupRunnable receives this activity and runs one second after creation on the
            // main thread.
            new Handler().postDelayed(new StartupRunnable(this), 1000);


            Rvbackground.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {


                            try {
                                Rect r = new Rect();
                                Rvbackground.getWindowVisibleDisplayFrame(r);
                                int screenHeight = Rvbackground.getRootView().getHeight();

                                // r.bottom is the lowest visible pixel of the window, so the gap
                                // down to the root height is the part the keyboard covers. On a
                                // 2000 px screen, r.bottom at 1200 gives 800, which is above the
                                // 300 px threshold, so the keyboard counts as open. r.bottom at
                                // 1950 gives 50, which counts as closed.
                                int keypadHeight = screenHeight - r.bottom;

                                // more than 15% of the screen covered means the keyboard is open
                                if (keypadHeight > screenHeight * 0.15) {

                                    // This runs only on the change from closed to open. The cursor
                                    // appears, the touch listener is removed so touches edit the
                                    // text, and the caret moves to the end.
                                    if (!keyboardVisible) {
                                        keyboardVisible = true;
                                        Edtquotes.setCursorVisible(true);
                                        Edtquotes.setOnTouchListener(null);

                                        Edtquotes.setSelection(Edtquotes.getText().length());
                                    }

                                } else {
                                    // keyboard is closed

                                    Edtquotes.setOnTouchListener(new MultiTouchListener());
                                    // This branch runs on every layout pass while the keyboard is
                                    // closed. It sets the same state each time instead of only
                                    // when the state changes.
                                    Edtquotes.setCursorVisible(false);
                                    keyboardVisible = false;
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    });

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Unlocks the stickers that a save locked, so the user can edit them again after returning
        // to this screen.
        stickerView.setLocked(false);
        stickerView.invalidate();

        try {

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Quotes Editor Activity");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Quotes Editor Activity");
            FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        } catch (Exception e) {
        }
    }

    /**
     * A static helper that any activity can call. A failure, such as a null input service, is
     * caught and ignored.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

            // Find the currently focused view, so we can grab the correct window token from it.

            View view = activity.getCurrentFocus();

            // If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = new View(activity);
            }

            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }


    @Override

    public void onClick(View view) {
        // Panel states are read before hidePanels closes everything. A second tap on the same
        // button therefore leaves its panel closed, so the button works as a toggle.
        boolean colorOpen = Rlcolor.getVisibility() == View.VISIBLE;
        boolean fontOpen = Rlfont.getVisibility() == View.VISIBLE;
        // Each case below starts with every panel closed and the done button hidden.
        hidePanels();
        switch (view.getId()) {
            case R.id.ImgColor:
                // Leaves typing mode: the quote gets a fresh MultiTouchListener and its cursor is
                // hidden.
                Edtquotes.setOnTouchListener(new MultiTouchListener());
                Edtquotes.setCursorVisible(false);
                keyboardVisible = false;
                if (colorOpen)
                    Rlcolor.setVisibility(View.GONE);
                else {
                    Rlcolor.setVisibility(View.VISIBLE);
                    imgdone.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.Imgfont:
                Edtquotes.setOnTouchListener(new MultiTouchListener());
                Edtquotes.setCursorVisible(false);
                keyboardVisible = false;
                if (fontOpen)
                    Rlfont.setVisibility(View.GONE);
                else {
                    imgdone.setVisibility(View.VISIBLE);
                    Rlfont.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.Imgsave:
                hideKeyboard(this);
                // Save does nothing when the quote is empty.
                if (Edtquotes.getText().toString().length() > 0) {
                    // The sticker view is locked before the capture, and onResume unlocks it
                    // again.
                    stickerView.setLocked(true);
                    stickerView.invalidate();

                    // The drawing cache is enabled so Rvbackground's current pixels can be read
                    // into a bitmap. The bitmap is then stored on the shared loadpopup instance.
                    Rvbackground.setDrawingCacheEnabled(true);
                    Bitmap mBitmap = Bitmap.createBitmap(Rvbackground.getDrawingCache());

                    loadpopup.getLoadPopup().bitmap = mBitmap;


                    // The drawing cache is switched off again one second later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Rvbackground.setDrawingCacheEnabled(false);
                        }
                    }, 1000);

                    // The rest of the save flow goes through SaveCloseListener, which is handed to
                    // the interstitial manager.
                    InterstitialAdManager.getInstance().showInterstitial(this, new SaveCloseListener(this, 0));
                }

                break;
            case R.id.imgdone:
                // hidePanels already ran before the switch, so done simply leaves every panel
                // closed.
                hidePanels();

                break;
            case R.id.imgclose:
                // Closes only the font panel, which hidePanels has already hidden.
                Rlfont.setVisibility(View.GONE);

                break;
            case R.id.imgcolorclose:
                Edtquotes.setOnTouchListener(new MultiTouchListener());
                Edtquotes.setCursorVisible(false);
                keyboardVisible = false;
                Rlcolor.setVisibility(View.GONE);
                break;
            case R.id.imgsticker:
                Edtquotes.setOnTouchListener(new MultiTouchListener());
                Edtquotes.setCursorVisible(false);
                keyboardVisible = false;
                // Unlike the colour and font buttons, this button always opens its panel rather
                // than toggling it.
                Rlsticker.setVisibility(View.VISIBLE);
                imgdone.setVisibility(View.VISIBLE);

                break;
            case R.id.ImgText:
                // Makes the quote editable and focused, then forces the keyboard open. The layout
                // listener then detects the keyboard and switches the quote to typing mode.
                Edtquotes.setFocusable(true);
                Edtquotes.setEnabled(true);
                Edtquotes.requestFocus();

                InputMethodManager keyboard = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                break;
        }
    }

    @OnClick(R.id.Imgback)
    public void callonback() {
        onBackPressed();
    }

    @Override
    public void onFontSelected(int index) {
        // Builds the typeface from assets/fonts/ plus the chosen name on each selection. The index
        // from FontAdapter must lie within fonts.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + fonts[index]);
        Edtquotes.setTypeface(typeface);
    }


    @Override
    public void onColorSelected(int index) {
        // The colour is applied to Rvbackground, the captured view, so it appears in the saved
        // bitmap.
        Rvbackground.setBackgroundColor(colors[index]);
    }

    @Override
    public void onStickerSelected(int index) {
        try {
            // emojis holds drawable resource ids. Any exception from the lookup or from adding the
            // sticker is printed, and the editor carries on.
            int src = emojis[index];
            Drawable dr = ContextCompat.getDrawable(this, src);
            stickerView.addSticker(new DrawableSticker(dr));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        hideKeyboard(this);
        // Back first closes any open panel and finishes the screen only when all panels are
        // closed. The keyboard is hidden in both cases.
        if (Rlsticker.getVisibility() == View.VISIBLE || Rlfont.getVisibility() == View.VISIBLE || Rlcolor.getVisibility() == View.VISIBLE) {

            hidePanels();

        } else {
            finish();
        }
    }


    /**
     * Closes all three panels and makes the done button INVISIBLE rather than GONE, so the button
     * keeps its space in the layout.
     */
    public void hidePanels() {

        Rlfont.setVisibility(View.GONE);
        Rlcolor.setVisibility(View.GONE);
        imgdone.setVisibility(View.INVISIBLE);
        Rlsticker.setVisibility(View.GONE);

    }
}
