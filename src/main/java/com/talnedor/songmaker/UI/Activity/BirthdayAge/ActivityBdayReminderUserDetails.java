/*
 * Shows one birthday entry passed in through the intent: the person's name, the "turns" text, the
 * date, the photo and the zodiac sign. CreateCardTask builds the shareable card off the main
 * thread. It draws a background drawable, the person's photo cropped to a circle and their name
 * onto a bitmap, scales it to the free screen area, saves it through CardImageView, and hands the
 * resulting Uri to an action. The image and GIF share buttons first write bundled resources to
 * external storage and then build Uris for them. Each button's action is passed through
 * InterstitialAdManager.showInterstitial rather than run directly. The card size depends on
 * screenHeight, which onCreate sets before any button can start the task.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayAge;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.ModelsUI.Age;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.bumptech.glide.Glide;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.InterstitialAdManager;
import app.ads.NativeAdHelper;

import actions.CardCreatedAction;
import actions.EditCardAction;
import actions.OpenSettingsAction;
import actions.ShareGifAction;
import actions.ShareImageAction;

import views.CardImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class ActivityBdayReminderUserDetails extends AppCompatActivity {

    public Age age;
    public int position;
    /**
     * Fallback height in pixels, kept if reading the display metrics fails. CreateCardTask uses it
     * to choose the card bitmap size.
     */
    public int screenHeight = 1380;

    public double density;
    /**
     * Filled in by doInBackground while fitting the card to the screen, then passed to
     * CardImageView.
     */
    public int topMargin, bottomMargin, screenWidth, availableHeight, scaledWidth, scaledHeight;
    public double screenRatio, bitmapRatio;
    public CardImageView cardView;
    public Bitmap cardBitmap;
    public static final int DEFAULT_FLAG = 0;

    /**
     * The sign chain in onCreate picks only indices 0 to 11, which run in calendar order starting
     * at Capricorn (22 Dec to 19 Jan).
     */
    public String signNames[]={"Capricorn","Aquarius","Pisces","Aries","Taurus","Gemini","Cancer","Leo","Virgo","Libra","Scorpio","Sagittarius","none"};

    @BindView(R.id.tvname)
    public TextView tvname;
    @BindView(R.id.tvturns)
    public TextView tvturns;
    @BindView(R.id.tvdate)
    public TextView tvdate;
    @BindView(R.id.tvsign)
    public TextView tvsign;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.imgedt)
    public ImageView imgedt;

    @BindView(R.id.imgsetting)
    public TextView imgsetting;
    @BindView(R.id.menu_yellow)
    public FloatingActionMenu menu_yellow;
    @BindView(R.id.fabsendcard)
    public FloatingActionButton fabsendcard;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peersiondetails);
        ButterKnife.bind(this);
        // The caller must supply an Age under the key "MyClass"; without it, the next line throws.
        // The card task also reads this field later.
        age = (Age) getIntent().getSerializableExtra("MyClass");
        position = getIntent().getIntExtra("position", 0);
        tvname.setText(age.getName());
        // The caller supplies the "turns" text already formatted, so nothing is computed here.
        tvturns.setText(getIntent().getStringExtra("turn"));
        tvdate.setText(age.getBdaydate());

        // The native ad is requested only when no ad-removal purchase is recorded.
        boolean adsRemoved = PrefPurchaseUtil.isAdPurchaseFound(this);

        if (!adsRemoved) {
            NativeAdHelper.showNativeAd(this,(FrameLayout) findViewById(R.id.framSmall),
                    (RelativeLayout) findViewById(R.id.rlBanner), false, 1);
        }

        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // heightPixels excludes some system decorations on many devices, so this can be
            // smaller than the physical screen.
            screenHeight = displayMetrics.heightPixels;
        } catch (Exception e) {
        }
        try {
            // The stored image is treated as a file path and exposed through the provider
            // authority "<package>.provider". If getUriForFile throws, for example because the
            // path lies outside the provider's roots, the bundled placeholder is shown instead.
            File file = new File(age.getImg());
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);

            Glide.with(this).load(uri).into(img);

        } catch (Exception e) {
            e.printStackTrace();
            Glide.with(this).load(R.mipmap.boy).into(img);
        }

        // Both controls pulse to draw attention, and the handler below stops them after 4000 ms.
        imgedt.startAnimation(AnimationUtils.loadAnimation(ActivityBdayReminderUserDetails.this, R.anim.heartbeat1));
        imgsetting.startAnimation(AnimationUtils.loadAnimation(ActivityBdayReminderUserDetails.this, R.anim.heartbeat1));

        try {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imgedt.clearAnimation();
                    imgsetting.clearAnimation();
                }
            }, 4000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        fabsendcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An AsyncTask instance can run only once, so each click creates a new task.
                new CreateCardTask().execute();
            }
        });

        imgsetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.getInstance().showInterstitial(ActivityBdayReminderUserDetails.this, new OpenSettingsAction(ActivityBdayReminderUserDetails.this, 0));
            }
        });

        // Dates are stored as day-month-year. If parsing fails, instance keeps the current date,
        // so the sign shown is today's. For example, "05-04-1990" gives month 3, day 5, which is
        // Aries.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Calendar instance = Calendar.getInstance();
        try {
            Date date = simpleDateFormat.parse(age.getBdaydate());
            instance = new GregorianCalendar();
            instance.setTime(date);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        // Calendar.MONTH is zero-based, so 0 is January and 11 is December, as the ranges below
        // assume.
        int month = instance.get(Calendar.MONTH);
        int day = instance.get(Calendar.DAY_OF_MONTH);

        // Each pair of conditions covers the end of one month and the start of the next, and
        // together the twelve ranges cover every day of the year, so a valid date never reaches
        // null. For example, month 10 with day 23 fails every test up to Scorpio's "day <= 22" and
        // lands on Sagittarius.
        tvsign.setText(
                (month == 11 && day >= 22) || (month == 0 && day <= 19) ? signNames[0] :
                        (month == 0 && day >= 20) || (month == 1 && day <= 18) ? signNames[1] :
                                (month == 1 && day >= 19) || (month == 2 && day <= 20) ? signNames[2] :
                                        (month == 2 && day >= 21) || (month == 3 && day <= 19) ? signNames[3] :
                                                (month == 3 && day >= 20) || (month == 4 && day <= 20) ? signNames[4] :
                                                        (month == 4 && day >= 21) || (month == 5 && day <= 20) ? signNames[5] :
                                                                (month == 5 && day >= 21) || (month == 6 && day <= 22) ? signNames[6] :
                                                                        (month == 6 && day >= 23) || (month == 7 && day <= 22) ? signNames[7] :
                                                                                (month == 7 && day >= 23) || (month == 8 && day <= 21) ? signNames[8] :
                                                                                        (month == 8 && day >= 22) || (month == 9 && day <= 21) ? signNames[9] :
                                                                                                (month == 9 && day >= 22) || (month == 10 && day <= 22) ? signNames[10] :
                                                                                                        (month == 10 && day >= 23) || (month == 11 && day <= 21) ? signNames[11] : null);

    }

    /**
     * The task renders and saves the card. It returns "OK" after a successful save and null when
     * CardImageView could not write the file. cardUri is set only on success.
     */
    public class CreateCardTask extends AsyncTask<Integer, Integer, String> {

        public Uri cardUri;
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog blocks the screen while the card is built and is dismissed in
            // onPostExecute.
            progressDialog = new ProgressDialog(ActivityBdayReminderUserDetails.this);
            progressDialog.setMessage("Creating card, please wait.");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        public String doInBackground(Integer... params) {
            String name = age.getName();
            Drawable myDrawable = getResources().getDrawable(R.drawable.bdayimg);
            Typeface myTypeface = Typeface.createFromAsset(getAssets(), "berkshireswash.ttf");
            // Every branch below replaces this size. For example, on API 30 or later with a height
            // of 1920 the card is 350x646. Below API 30 with a height of 2200 it is 350x640. A
            // height of 2050 gives 330x605 at any API level.
            Bitmap bitmap = Bitmap.createBitmap(320, 576, Bitmap.Config.ARGB_4444);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (screenHeight < 2000)
                    bitmap = Bitmap.createBitmap(350, 646, Bitmap.Config.ARGB_4444);
                else
                    bitmap = Bitmap.createBitmap(330, 605, Bitmap.Config.ARGB_4444);
            } else {
                if (screenHeight >= 2100)
                    bitmap = Bitmap.createBitmap(350, 640, Bitmap.Config.ARGB_4444);
                else if (screenHeight < 2000)
                    bitmap = Bitmap.createBitmap(350, 646, Bitmap.Config.ARGB_4444);
                else
                    bitmap = Bitmap.createBitmap(330, 605, Bitmap.Config.ARGB_4444);
            }
            Canvas canvas = new Canvas(bitmap);

            // Clearing to transparent leaves any area not covered by the background drawable
            // transparent.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            // The background is drawn at its own pixel size from the top-left corner, not
            // stretched to the bitmap. The drawable must be a BitmapDrawable, or the cast throws.
            canvas.drawBitmap(((BitmapDrawable) myDrawable).getBitmap(), 0, 0, null);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(10);
            paint.setAntiAlias(true);

            Paint p = new Paint();
            p.setARGB(255, 255, 255, 255);
            // The name is centred on x in black at 40 px, using the bundled font.
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(40);
            p.setColor(Color.BLACK);
            p.setTypeface(myTypeface);

            int x = bitmap.getWidth() / 2;
            // The name's baseline sits 50 px above the bottom, so a 350x646 card gets its name at
            // (175, 596).
            int y = bitmap.getHeight() - 50;

            try {
                File file = new File(age.getImg());
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The photo is scaled to 120x120, cropped to a circle and given a border, making
                // it 130x130. It is drawn at x=50 with its top 120 px above the vertical middle; a
                // 646-high card places it at y=203. Any failure, such as a missing file giving a
                // null bitmap, skips the photo, but the card still gets its name.
                Bitmap icon = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                Bitmap mutableBitmap = Bitmap.createScaledBitmap(icon, 120, 120, true);
                Bitmap roundBitmap;
                // A radius of 60 on a 120-pixel square makes the corners meet, giving a full
                // circle.
                roundBitmap = roundCorners(mutableBitmap, 60);
                roundBitmap = addRoundedBorder(roundBitmap, 60, 5, Color.parseColor("#4d000000"));
                canvas.drawBitmap(roundBitmap, 50, bitmap.getHeight()/2-120, null);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The name is drawn after the photo, so it stays on top where they overlap.
            canvas.drawText(name, x, y, p);
            cardBitmap = bitmap;

            density = getResources().getDisplayMetrics().density;
            // The free area is the screen height minus 110dp at the top and 60dp at the bottom.
            // The card fills the full width if it is proportionally wider than that area,
            // otherwise the full height. For example, at density 3 on a 1080x2340 screen, the free
            // height is 1830 and the screen ratio is about 1.69. A 350x646 card has a ratio of
            // about 1.85, so it takes height 1830 and width 991.
            topMargin = (int) (110 * density);
            bottomMargin = (int) (60 * density);
            // Dynamically get screen width and available-height
            screenWidth = getResources().getDisplayMetrics().widthPixels;
            availableHeight = getResources().getDisplayMetrics().heightPixels - topMargin - bottomMargin;
            // Get bitmap-height to maintain ratio
            screenRatio = (double) availableHeight / (double) screenWidth;
            bitmapRatio = (double) cardBitmap.getHeight() / (double) cardBitmap.getWidth();
            // Set bitmap scaled-width and scaled-height and recreate target bitmap
            if (bitmapRatio < screenRatio) {
                scaledWidth = screenWidth;
                scaledHeight = (int) (screenWidth * ((double) cardBitmap.getHeight() / (double) cardBitmap.getWidth()));
            } else {
                scaledHeight = availableHeight;
                scaledWidth = (int) (availableHeight * ((double) cardBitmap.getWidth() / (double) cardBitmap.getHeight()));
            }
            // Passing false for filtering scales without smoothing, using nearest-neighbour
            // sampling.
            cardBitmap = Bitmap.createScaledBitmap(cardBitmap, scaledWidth, scaledHeight, false);

            cardView = new CardImageView(ActivityBdayReminderUserDetails.this, cardBitmap, scaledWidth, scaledHeight, screenWidth, availableHeight);
            cardView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, availableHeight));

            // saveToFile returns the written path or null. A null path leads onPostExecute to show
            // the failure toast.
            String imgPath = cardView.saveToFile();
            if (imgPath == null) {
                return null;
            }

            File file = new File(imgPath);

            Uri uri = null;
            // A content Uri from the FileProvider is preferred. If the path is outside the
            // provider's configured roots, a plain file Uri is used instead.
            try {
                uri = FileProvider.getUriForFile(ActivityBdayReminderUserDetails.this, getPackageName() + ".provider", file);

            } catch (Exception e) {
                e.printStackTrace();
                uri = Uri.fromFile(file);
            }
            cardUri = uri;


            // Finalize image-task
            return "OK";
        }

        @Override
        public void onPostExecute(String result) {
            // The interstitial is requested before the dialog is dismissed. A null result means
            // the card could not be written.
            if (result != null) {
                // CardCreatedAction receives this task, whose cardUri was set in doInBackground.
                InterstitialAdManager.getInstance().showInterstitial(ActivityBdayReminderUserDetails.this, new CardCreatedAction(this, 0));
            } else {
                Toast.makeText(ActivityBdayReminderUserDetails.this, "Sorry file not created.", Toast.LENGTH_SHORT).show();
            }
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                // Nothing to do here
            }
        }
    }

    @OnClick(R.id.imgedt)
    public void calledit() {
        // Butter Knife binds this method to imgedt with a debounced click. The edit action runs
        // through the interstitial manager.
        InterstitialAdManager.getInstance().showInterstitial(ActivityBdayReminderUserDetails.this, new EditCardAction(this, 0));
    }

    @OnClick(R.id.fabsendgif)
    public void callsendgif() {

        try {
            // The GIF is written to BSWN/giphy.gif first. A failed copy is only printed, and the
            // Uri below is still built for that path.
            saveGifToStorage(this, R.drawable.giphy, "giphy");
        } catch (IOException e) {
            e.printStackTrace();
        }

        File file;
        // This must choose the same base folder as saveGifToStorage: the app's external files
        // directory on API 30 and later, otherwise the shared external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            file = getExternalFilesDir("");
        else
            file = Environment.getExternalStorageDirectory();

        File file1 = new File(file, "/BSWN/giphy.gif");

        Uri uri=null;
        try {
            uri = FileProvider.getUriForFile(ActivityBdayReminderUserDetails.this, getPackageName() + ".provider", file1);

        } catch (Exception e) {
            e.printStackTrace();
            uri = Uri.fromFile(file1);
        }

        InterstitialAdManager.getInstance().showInterstitial(ActivityBdayReminderUserDetails.this, new ShareGifAction(this, uri));
    }

    @OnClick(R.id.fabsendimg)
    public void callsendimg() {

        // The bundled background drawable is shared here, not the generated card.
        Bitmap bmp = ((BitmapDrawable)getResources().getDrawable(R.drawable.bdayimg)).getBitmap();

        // The time stamp gives each share a new file name, so earlier files are never overwritten.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File file = null;

        try {
            File path = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                path = new File((getExternalFilesDir("") + "/Share Images" + File.separator + "sent" + File.separator));
            else
                path = new File((Environment.getExternalStorageDirectory() + File.separator + "Share Images" + File.separator + "sent" + File.separator));

            // Make sure the output directory exists.
            path.mkdirs();

            file = new File(path, "tempImg" + timeStamp + ".png");

            FileOutputStream fOut = new FileOutputStream(file);

            // PNG is lossless, so Bitmap.compress ignores the quality value of 90.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, fOut);

            fOut.flush();
            fOut.close();

            //used this to make app detect newly added file (Uri.fromFile(file)) on storage

            MediaScannerConnection.scanFile(this, new String[] { file.getAbsolutePath() }, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                }
            });
            this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

        } catch (Exception e) {
            e.printStackTrace();
            // A null file makes getUriForFile throw below, which ends in the "not created" toast
            // instead of a share.
            file = null;
        }

        try {
            Uri uri = FileProvider.getUriForFile(ActivityBdayReminderUserDetails.this, getPackageName() + ".provider", file);

            InterstitialAdManager.getInstance().showInterstitial(ActivityBdayReminderUserDetails.this, new ShareImageAction(this, uri));

        } catch (Exception e3) {
            e3.printStackTrace();
            Toast.makeText(this, "Sorry file not created.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Each resume logs a screen_view analytics event. Any error from logging is swallowed, so the
     * screen is unaffected.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            Bundle params = new Bundle();
            params.putString("screen_name", "Reminder User Info Activity");
            params.putString("screen_class", "Reminder User Info Activity");

            FirebaseAnalytics.getInstance(this).logEvent("screen_view", params);

        } catch (Exception e) { }
    }

    /**
     * Copies a raw resource into <folder>/<fileName>.gif, overwriting any earlier copy. The base
     * folder is the same one callsendgif reads from. If the folder can neither be created nor
     * already exists, nothing is written and no error is raised.
     */
    public final void saveGifToStorage(Context context, int gifId, String fileName) throws IOException {
        File folder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            folder = new File(getExternalFilesDir("") + "/BSWN");
        else
            folder = new File(Environment.getExternalStorageDirectory() + "/BSWN");

        // mkdirs is false when the folder already exists, so isDirectory lets the copy proceed in
        // that case too.
        if (folder.mkdirs() || folder.isDirectory()) {
            try {
                // Read the GIF data from the resource ID

                InputStream inputStream = context.getResources().openRawResource(gifId);

                FileOutputStream outputStream;
                try {
                    // If the output cannot be opened, the input is closed before rethrowing. The
                    // outer catch then prints the error.
                    outputStream = new FileOutputStream(folder + File.separator + fileName + ".gif");
                } catch (IOException e) {
                    inputStream.close();
                    throw e;
                }
                byte[] buffer = new byte[1024];
                int length;
                try {
                    // read returns -1 at the end of the stream, which ends the loop. Each pass
                    // copies at most 1024 bytes.
                    while ((length = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, length);
                    }
                } finally {
                    // Close the streams
                    inputStream.close();
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a copy that is 2*borderWidth larger in each dimension, with a rounded stroke around
     * the image. The stroke is centred on a rectangle inset by borderWidth, so a width of
     * 2*borderWidth reaches the outer edge. For example, a 120 image with border 5 becomes 130x130
     * with the ring over 0..10. The input bitmap is recycled, so callers must use only the
     * returned one.
     */
    public Bitmap addRoundedBorder(Bitmap bitmap, int radius, int borderWidth, int color) {
        // Create a new bitmap with extra space for border
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth() + borderWidth * 2,
                bitmap.getHeight() + borderWidth * 2,
                Bitmap.Config.ARGB_8888);

        // Create a canvas to draw on the new bitmap
        Canvas canvas = new Canvas(resultBitmap);

        // Define the border paint
        Paint borderPaint = new Paint();
        borderPaint.setColor(color);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth * 2);
        borderPaint.setAntiAlias(true);

        // Draw the border rectangle
        Rect borderRect = new Rect(borderWidth, borderWidth,
                resultBitmap.getWidth() - borderWidth,
                resultBitmap.getHeight() - borderWidth);
        RectF borderRectF = new RectF(borderRect);
        canvas.drawRoundRect(borderRectF, radius, radius, borderPaint);

        // Draw the original bitmap on top of the border
        canvas.drawBitmap(bitmap, borderWidth, borderWidth, null);

        // Recycle the original bitmap
        bitmap.recycle();

        return resultBitmap;
    }

    /**
     * A filled rounded rectangle is drawn first as a mask. SRC_IN then keeps the image's pixels
     * only where the mask is opaque. A radius of half the side yields a circle. The input is
     * recycled, so callers must use only the returned bitmap.
     */
    public Bitmap roundCorners(Bitmap bitmap, int radius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);

        canvas.drawRoundRect(rectF, radius, radius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);

        // Recycle the original bitmap
        bitmap.recycle();

        return output;
    }
}
