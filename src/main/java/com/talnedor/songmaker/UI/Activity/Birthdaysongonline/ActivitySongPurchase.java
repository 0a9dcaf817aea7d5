/*
 * Streams a preview of a birthday song chosen by the "name" extra and sells the full song through
 * Play Billing. onCreate builds songUrl, sends a HEAD request through CheckSongUrlTask, and on a
 * 200 reply PrepareAudioTask prepares the MediaPlayer and starts playback, with updateProgress
 * driving the seek bar. The billing client connects at creation. onResume and purchasesListener
 * pass purchases to acknowledgePurchase, which on success sets AppConfig.isSongPurchased and a
 * saved preference. That flag gates prepareSong: once purchased, the mp3 is downloaded into
 * songDirectory by DownloadSongTask and then shared through a FileProvider, and before that the
 * purchase flow is offered instead.
 */
package com.talnedor.songmaker.UI.Activity.Birthdaysongonline;


import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import app.ads.NativeAdHelper;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.R;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;

import config.AppConfig;

import handlers.BillingConnectionListener;
import handlers.CancelButtonListener;
import handlers.PlayButtonListener;
import handlers.ProductDetailsListener;
import handlers.PurchaseButtonListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import org.apache.commons.io.IOUtils;

/**
 * Activity for purchase song
 */
public class ActivitySongPurchase extends AppCompatActivity implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Static and rebuilt by onCreate, DownloadSongTask.onPreExecute, prepareSong and
     * handleSongAction with the same SDK rule, so every path reads and writes the same folder:
     * app-specific external storage on API 30 and up, the shared external root below that.
     */
    public static String songDirectory;
    /*Play voice*/
    public MediaPlayer mediaPlayer;
    /**
     * Built once in onCreate, then used as-is for the existence check, the player's data source
     * and the download, so all three always target the same file.
     */
    public String songUrl = "";
    @BindView(R.id.btnrate)
    public CardView btnrate;
    @BindView(R.id.rl_progressbar_main)
    public RelativeLayout rl_progressbar_main;
    @BindView(R.id.TvTitle)
    public TextView TvTitle;
    @BindView(R.id.arc_progress)
    public ArcProgress arc_progress;
    @BindView(R.id.Llimg)
    public LinearLayout Llimg;
    @BindView(R.id.tv_lbl)
    public TextView tv_lbl;
    @BindView(R.id.txtper)
    public TextView txtper;
    @BindView(R.id.btnpurchase)
    public TextView btnpurchase;
    @BindView(R.id.rlpurchase)
    public RelativeLayout rlpurchase;
    @BindView(R.id.currenttime)
    public TextView txtcurrenttime;
    @BindView(R.id.totaltime)
    public TextView txttotaltime;
    @BindView(R.id.sharingpopup)
    public RelativeLayout sharingpopup;
    /**
     * retryPurchase starts billing with element 0 and shows a retry toast when this list is empty.
     */
    public List<ProductDetails> skuDetailsList = new ArrayList<>();
    public ImageView play_bttn;
    public BillingClient billingClient;
    /**
     * Holds the purchase prompt built by dialog(), replaced on each call.
     */
    public AlertDialog alertDialog = null;
    // To update the seekbar progress
    public Handler myHandler = new Handler();
    /**
     * Plain counter field that nothing in this class reads or changes.
     */
    public int counter = 0;
    public AudioManager audioManager;
    public SeekBarCompat seek_Bar;
    /**
     * Reused by showErrorDialog, which dismisses any showing instance before building a new one.
     */
    public Dialog dialog;
    static {
        // Runs once when the class loads, before any instance exists, so the native method below
        // can be linked when onCreate calls it.
        System.loadLibrary("native-lib");
    }

    /**
     * Implemented in the native library; its result is the prefix of songUrl.
     */
    public native String stringFromJNIapi();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_onlinesong);
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        try {
            // Writes back the volume just read, with no flags, so the level and UI stay unchanged;
            // any failure is ignored.
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        } catch (Exception e) {
        }


        // API 30 and up writes into the app's own external files directory; older versions use the
        // shared external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            songDirectory = getExternalFilesDir("") + "/" + "Birthday song with name";
        } else {
            songDirectory = Environment.getExternalStorageDirectory().toString() + "/" + "Birthday song with name";
        }
        /*To bind all view*/
        ButterKnife.bind(this);
        TvTitle.setText("Birthday Song");
        mediaPlayer = new MediaPlayer();//Initialize media player

        // The name is lower-cased and its first letter picks a subfolder, so "Anna" gives prefix +
        // "a" + "//baar_baar_din_ye_aaye-anna.mp3"; a missing or empty "name" extra throws here.
        songUrl = stringFromJNIapi()+getIntent().getStringExtra("name").toLowerCase().charAt(0)+"//baar_baar_din_ye_aaye-"+ getIntent().getStringExtra("name").toLowerCase()+".mp3";

        play_bttn = (ImageView) findViewById(R.id.imgplay);
        RelativeLayout player = (RelativeLayout) findViewById(R.id.player);
        seek_Bar= (SeekBarCompat) findViewById(R.id.materialSeekBar);

        // The listener gets the whole activity, so it can reach the player and the play icon.
        play_bttn.setOnClickListener(new PlayButtonListener(this));

        // Starts the load chain; nothing plays until the HEAD check succeeds and PrepareAudioTask
        // finishes.
        new CheckSongUrlTask().execute(new String[]{songUrl});


        try {
            // purchasesListener is a field initializer, so it already holds its object by the time
            // onCreate runs.
            PurchasesUpdatedListener listener = this.purchasesListener;
            PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            // Pending purchases are enabled for one-time products, so purchases may arrive
            // PENDING; acknowledgePurchase acts only on PURCHASED ones.
            this.billingClient = BillingClient.newBuilder(this).enablePendingPurchases(pendingPurchasesParams).setListener(listener).build();
            // If building or connecting throws, the exception is swallowed and billingClient may
            // stay null; the later billing calls sit in their own try blocks.
            billingClient.startConnection(new BillingConnectionListener(this));
        } catch (Exception e) {
        }
        // Native ads are shown only while no ad-removal purchase is recorded.
        if(!PrefPurchaseUtil.isAdPurchaseFound(ActivitySongPurchase.this)){
            NativeAdHelper.showNativeAd(ActivitySongPurchase.this,(FrameLayout) findViewById(R.id.framSmall),(RelativeLayout) findViewById(R.id.rlBanner),false,1);
        }
    }

    /**
     * Receives the outcome of launchBillingFlow; on OK with a non-null list, each purchase goes to
     * acknowledgePurchase, which itself skips anything not PURCHASED or already acknowledged.
     */
    public PurchasesUpdatedListener purchasesListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
            try {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                    for (Purchase purchase : list) {
                        acknowledgePurchase(purchase);
                    }
                }
            } catch (Exception e) {
            }
        }
    };

    /*
    Purchase Section
     */
    public static void queryInAppProducts(ActivitySongPurchase purchaseActivity) {
        // Asks for details of one in-app product id; the answer goes to ProductDetailsListener
        // with this activity, and any exception, such as a null billingClient, is silently caught.
        try {
            ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("com.talnedor.songmaker.songpurchase")
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build());

            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();

            purchaseActivity.billingClient.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    new ProductDetailsListener(purchaseActivity)
            );
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Logs a manual screen_view event to Firebase Analytics on every resume.
            Bundle params = new Bundle();
            params.putString("screen_name", "Song Purchase Activity");
            params.putString("screen_class", "Song Purchase Activity");
            FirebaseAnalytics.getInstance(ActivitySongPurchase.this).logEvent("screen_view", params);
        } catch (Exception e) {
        }
        try {
            // Re-checks owned in-app purchases on every resume, so a purchase left unacknowledged,
            // for example from an earlier session, still reaches acknowledgePurchase and unlocks
            // the song.
            QueryPurchasesParams params =
                    QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build();

            billingClient.queryPurchasesAsync(
                    params,
                    new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                            try {
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    // The list is used without a null check; if it throws, the
                                    // surrounding catch ends the loop quietly.
                                    for (Purchase purchase : list) {
                                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
                                            if (!purchase.isAcknowledged())
                                                acknowledgePurchase(purchase);
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
            );
        } catch (Exception e) {
        }
    }

    /**
     * Wraps the single product in billing params and opens the store purchase sheet; the result
     * comes back through purchasesListener, not through a return value.
     */
    public void launchBillingFlow(ProductDetails skuDetails) {

        try {
            BillingFlowParams.ProductDetailsParams productDetailsParams =
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(skuDetails)
                            .build();

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(ImmutableList.of(productDetailsParams))
                    .build();

            billingClient.launchBillingFlow(
                    this,
                    billingFlowParams
            );
        } catch (Exception e) {
            // Any exception while building params or launching, including a null billingClient,
            // shows this toast.
            Toast.makeText(this, "Your device not support this function...", Toast.LENGTH_SHORT).show();
        }

    }

    public void acknowledgePurchase(Purchase purchase) {
        try {
            // Only purchased, unacknowledged purchases are acknowledged, so an
            // already-acknowledged purchase does not set the flag through this method.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        try {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                // Runs on the billing callback only after an OK reply, so the
                                // saved preference, the in-memory flag and the button label change
                                // together.
                                PrefPurchaseUtil.setSongPurchased(ActivitySongPurchase.this);
                                AppConfig.isSongPurchased = true;
                                btnpurchase.setText("Download and share this song");

                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.Imgback)
    public void callonback() {
        onBackPressed();
    }

    @OnClick(R.id.btnrate)
    public void callrate() {
        loadpopup.getLoadPopup().showrate(this);
    }

    // When user clicks the image view
    @OnClick(R.id.Slshare)
    public void callshare() {
        // prepareSong checks the purchase flag first, so an unpurchased tap starts billing instead
        // of sharing.
        prepareSong("share");
    }

    private void dialog() {
        // Calls the lifecycle method directly to pause playback and reset the play icon before the
        // prompt appears.
        onPause();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ActivitySongPurchase.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.inapppopup, null);
        Button btnpurchase = (Button) layout.findViewById(R.id.btnpurchase);
        Button btncancel = (Button) layout.findViewById(R.id.btncancel);
        // The popup's buttons get listeners bound to this activity; this local button shadows the
        // bound btnpurchase field.
        btnpurchase.setOnClickListener(new PurchaseButtonListener(this));
        btncancel.setOnClickListener(new CancelButtonListener(this));
        dialogBuilder.setView(layout);
        // Creating and showing a dialog on a finishing activity is skipped to avoid a window
        // error.
        if (!ActivitySongPurchase.this.isFinishing()) {
            try {
                alertDialog = dialogBuilder.create();
                alertDialog.setCanceledOnTouchOutside(true);
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ActivitySongPurchase.this, "crash", Toast.LENGTH_SHORT).show();

            }
        }

    }

    void dialogforpurchase() {

        dialog();

    }

    @OnClick(R.id.rlpurchase)
    public void callbtnpurchase() {
        // Once purchased, the flow moves to ActivityInappCreateSong with the same name and this
        // screen is closed; otherwise the purchase prompt opens.
        if (AppConfig.isSongPurchased) {
            Intent intent = new Intent(ActivitySongPurchase.this, ActivityInappCreateSong.class);
            intent.putExtra("name", getIntent().getStringExtra("name"));
            startActivity(intent);
            finish();
        } else
            dialogforpurchase();

    }

    /**
     * Raw AsyncTask: the URL comes in as a String[] and the result is a boxed Boolean, cast back
     * in onPostExecute.
     */
    public class CheckSongUrlTask extends AsyncTask {

        @Override
        public void onPreExecute() {
            loadpopup.getLoadPopup().showprogress(ActivitySongPurchase.this);
        }

        @Override
        public Object doInBackground(Object[] objects) {
            boolean isUrlExist = false;
            try {
                // This setting is static and applies to every HttpURLConnection in the process;
                // with it off, a redirect reply counts as missing, because only 200 is accepted.
                HttpURLConnection.setFollowRedirects(false);
                HttpURLConnection huc =
                        (HttpURLConnection) new URL( ((String[]) objects)[0]).openConnection();
                // HEAD fetches only the status line and headers, so existence is checked without
                // downloading the mp3.
                huc.setRequestMethod("HEAD");

                System.out.println(huc.getResponseCode());
                if (huc.getResponseCode() == 200) {
                    isUrlExist = true;
                }

            } catch (Exception de) {
                // Any network or URL error leaves isUrlExist false and leads to the "Name not
                // found" dialog.
                de.printStackTrace();
            }
            return isUrlExist;
        }

        @Override
        public void onPostExecute(Object result) {
            // Unboxes the Boolean from doInBackground; the progress popup stays up until
            // PrepareAudioTask or the branch below hides it.
            boolean isExist= (boolean) result;

            if (isExist){
                try {
                    new PrepareAudioTask().execute(new String[]{songUrl});
                } catch (Exception e) {
                    try {
                    showErrorDialog();
                    e.printStackTrace();
                } catch (Exception ignored) {
                }
                }
            }
            else {
                try {
                    // For a missing song, the popup flag is set both in AppConfig and in the
                    // "popupview" preferences, the name is handed to Constants.callname, and the
                    // progress popup is hidden before the error dialog shows.
                    AppConfig.getInstance().isPopup = true;
                    SharedPreferences pref = getSharedPreferences("popupview", 0); // 0 - for private mode
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putBoolean("ispopup", true);
                    editor.commit(); // commit changes
                    Constants.callname(getIntent().getStringExtra("name"));
                    loadpopup.getLoadPopup().hideprogress();
                    showErrorDialog();
                } catch (Exception ignored) {
                }
            }

        }
    }


    /**
     * Takes {url, action}; it keeps action in a field so onPostExecute can go back to prepareSong
     * with it.
     */
    public class DownloadSongTask extends AsyncTask {
        public String action;
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Re-derives songDirectory, since it is static and may not yet be set when this task
            // runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                songDirectory = getExternalFilesDir("") + "/" + "Birthday song with name";
            } else {
                songDirectory = Environment.getExternalStorageDirectory().toString() + "/" + "Birthday song with name";
            }
            // Fires the play button's listener before the progress overlay is shown.
            play_bttn.performClick();
            rl_progressbar_main.setVisibility(View.VISIBLE);
        }

        @Override
        public Object doInBackground(Object[] sUrl) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                // The trailing slash doesn't change the path; mkdirs returns false when the folder
                // already exists.
                File file = new File(songDirectory + "/");
                boolean mkdirs = file.mkdirs();
                if (!mkdirs) {
                    file.mkdirs();
                }
                URL url = new URL(((String[])sUrl)[0]);
                action = ((String[])sUrl)[1];
                URLConnection conection = url.openConnection();
                conection.connect();
                // this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = conection.getContentLength();
                // download the file
                input = new BufferedInputStream(url.openStream(), 8192);
                // Output stream
                output = new FileOutputStream(songDirectory + "/Birthday Song with " + getIntent().getStringExtra("name") + ".mp3");

                byte[] data = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;

                    // publishing the progress....
                    if (lenghtOfFile > 0) {
                        // Progress is only published when the server gives a length; for example
                        // 512000 of 1024000 bytes gives (512000*100)/1024000 = 50, shown as "50%".
                        publishProgress(new String[]{""+(int)((total*100)/lenghtOfFile)});
                    }

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                e.printStackTrace();
                // A failed download's partial file is deleted, so the exists check in prepareSong
                // never mistakes it for a full song.
                new File(songDirectory + "/Birthday Song with " + getIntent().getStringExtra("name") + ".mp3").delete();
            } finally {
                // closeQuietly covers the failure path; after a normal close above, closing again
                // is harmless.
                IOUtils.closeQuietly(output);
                IOUtils.closeQuietly(input);
            }

            return null;
        }

        @Override
        public void onProgressUpdate(Object[] progress) {
            // Runs on the UI thread with the single string published from doInBackground.
            txtper.setText(((String[]) progress)[0] + "%");

        }

        @Override
        public void onPostExecute(Object unused) {
            try {
                rl_progressbar_main.setVisibility(View.GONE);

                // Goes back through prepareSong: if the file now exists it goes to
                // handleSongAction, and if the download failed and the file was deleted, a new
                // DownloadSongTask starts.
                prepareSong(action);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Entry point for share and download: unpurchased goes to retryPurchase, purchased with the
     * file present acts right away, purchased without it downloads first and comes back here.
     */
    public void prepareSong(String action) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            songDirectory = getExternalFilesDir("") + "/" + "Birthday song with name";
        } else {
            songDirectory = Environment.getExternalStorageDirectory().toString() + "/" + "Birthday song with name";
        }
        if (AppConfig.isSongPurchased) {
            try {
                // The leading slash in the child name is harmless; this resolves to the same path
                // DownloadSongTask writes.
                File file = new File(songDirectory, "/Birthday Song with " + getIntent().getStringExtra("name") + ".mp3");
                if (file.exists()) {
                    handleSongAction(action);
                } else {
                    new DownloadSongTask().execute(new String[]{songUrl, action});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            retryPurchase();
        }
    }

    public void handleSongAction(String action) {
        // Recomputed so the path is right even when this is called directly rather than after
        // prepareSong.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            songDirectory = getExternalFilesDir("") + "/" + "Birthday song with name";
        } else {
            songDirectory = Environment.getExternalStorageDirectory().toString() + "/" + "Birthday song with name";
        }


        if (action.equals("share")) {
            File file = new File(songDirectory, "/Birthday Song with " + getIntent().getStringExtra("name") + ".mp3");
            if (file.exists()) {
                String path = songDirectory + "/" + "Birthday Song with " + getIntent().getStringExtra("name") + ".mp3";
                try {
                    File shareFile = new File(path);
                    // The authority is the package name plus ".provider" and must match a
                    // FileProvider declared for this app, or getUriForFile throws and the share is
                    // skipped.
                    Uri URI = FileProvider.getUriForFile(ActivitySongPurchase.this,
                            getPackageName() + ".provider", shareFile);

                    Intent in = new Intent();
                    in.setAction(Intent.ACTION_SEND);
                    in.putExtra(Intent.EXTRA_STREAM, URI);
                    // Shares the audio with a text extra holding the app's store link.
                    in.setType("audio/*");
                    in.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.talnedor.songmaker");
                    startActivity(Intent.createChooser(in, "Share Audio"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Any action other than "share" only shows a completion toast, since the file is
            // already saved.
            Toast.makeText(this, "Download Completed", Toast.LENGTH_SHORT).show();
        }
    }

    public void retryPurchase() {
        try {

            // Works as "null or empty": either case asks the user to retry instead of indexing
            // into the list.
            if (skuDetailsList == null || skuDetailsList != null && skuDetailsList.size() < 1) {
                Toast.makeText(this, "Please try again...", Toast.LENGTH_SHORT).show();
            } else {
                launchBillingFlow(skuDetailsList.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /* To convert time in dur to string format*/
    public final String formatTime(long millis) {
        // For 74400 ms: hours 0, remainder 74400, minutes 74400/60000 = 1, seconds 14400/1000 =
        // 14, giving "1:14".
        int hours = (int) (millis / 3600000L);
        long remainder = millis % 3600000L;
        int minutes = (int) remainder / 60000;
        int seconds = (int) (remainder % 60000L / 1000L);

        // Hours show only when non-zero and seconds are zero-padded to two digits, while minutes
        // are not padded.
        return (hours > 0 ? hours + ":" : "") + minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
    }

    /*To update the progress of seek bar of media player
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };




    /* To update the progress of seek bar of media player*/
    public void updateProgress() {

        try {
            // The bar and the current time move only while playing; when paused the loop keeps
            // polling, so both resume once playback restarts.
            if (mediaPlayer!=null && mediaPlayer.isPlaying()) {
                seek_Bar.setProgress(mediaPlayer.getCurrentPosition());
                txtcurrenttime.setText(formatTime(mediaPlayer.getCurrentPosition()));
            }

            // Posts again even when not playing; each separate call to updateProgress starts
            // another chain on the handler.
            myHandler.postDelayed(progressUpdater, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        // Gives up audio focus before releasing the player; any error from release is only logged.
        audioManager.abandonAudioFocus(this);
        try {
            mediaPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pausing here keeps the player prepared, so playback can resume from the same
            // position.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                play_bttn.setImageResource(R.drawable.onlineplay);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Set just before audio focus is requested, so a focus loss right after playback starts can be
     * told apart from a real one.
     */
    public long lastFocusTime = System.currentTimeMillis();
    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            // Pause your audio playback
            if (System.currentTimeMillis() - lastFocusTime < 1000)
                return;

            try {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    play_bttn.setImageResource(R.drawable.onlineplay);

                }
            } catch (Exception e) {

            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN
                || focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) {
            // Focus gained: ask other music players to pause
            try {
                // On gaining focus, sends the legacy music-service "pause" command broadcast to
                // other players.
                Intent i = new Intent("com.android.music.musicservicecommand");
                i.putExtra("command", "pause");
                sendBroadcast(i);
            } catch (Exception e) {

            }
        }
    }

    public void showErrorDialog() {
        try {
            // Dismisses an earlier instance first, so repeated errors don't stack dialogs.
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
        dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_error);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.82f);
        window.setAttributes(wlp);

        TextView clickQuit = dialog.findViewById(R.id.clickQuit);
        TextView clickRetry = dialog.findViewById(R.id.clickRetry);
        TextView txt = dialog.findViewById(R.id.txt);

        // The layout's quit button is hidden and the retry button becomes "Okay", so the only way
        // out is the handler below.
        clickQuit.setVisibility(View.GONE);
        clickRetry.setText("Okay");
        txt.setText("Name not found!\nPlease try with another name.");

        clickQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        clickRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The caller gets RESULT_OK with is1stSongnull=true before this screen closes,
                // marking that no song was found for the name.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("is1stSongnull",true);
                setResult(Activity.RESULT_OK,returnIntent);
                finish();
            }
        });

        try {
            // Showing on a finishing activity is skipped; any window error is swallowed.
            if (!isFinishing())
                dialog.show();
        } catch (Exception e) {
        }

    }

    /* Prepares the media player off the main thread, then starts playback. */
    public class PrepareAudioTask extends AsyncTask {
        /**
         * Held reference to the outer activity, passed into the listeners set in onPostExecute.
         */
        public final ActivitySongPurchase activity = ActivitySongPurchase.this;

        @Override
        public Object doInBackground(Object[] objects) {
            Boolean prepared = false;
            try {

                // setDataSource and prepare are both synchronous, so the network read happens on
                // this background thread instead of the UI thread.
                mediaPlayer.setDataSource(((String[])objects)[0]);
                mediaPlayer.prepare();
                prepared = true;
            } catch (IllegalArgumentException e) {
                prepared = false;
                e.printStackTrace();
            } catch (SecurityException e) {
                prepared = false;
                e.printStackTrace();
            } catch (IllegalStateException e) {
                prepared = false;
                e.printStackTrace();
            } catch (IOException e) {
                prepared = false;
                e.printStackTrace();
            } catch (Exception e) {
                prepared = false;
                e.printStackTrace();
            }
            // Any failure gives false; this flag is not read in onPostExecute.
            return prepared;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Object aBoolean) {
            super.onPostExecute(aBoolean);
            // Hides the progress popup that CheckSongUrlTask showed, whatever the outcome of
            // preparation.
            loadpopup.getLoadPopup().hideprogress();
            lastFocusTime = System.currentTimeMillis();
            try {
                // Uses the older stream-based request and registers this activity, so
                // onAudioFocusChange gets the later focus events.
                audioManager.requestAudioFocus(ActivitySongPurchase.this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            } catch (Exception e) {
            }
            try {
                mediaPlayer.start();
                try {
                    // A duration under one second counts as a bad file: the error dialog shows and
                    // playback is paused at once.
                    if (mediaPlayer!=null && mediaPlayer.getDuration()<1000) {
                        showErrorDialog();
                        mediaPlayer.pause();

                    }

                } catch (Exception e) {
                }

                // The seek bar range and total time are fixed at 74400 ms ("1:14") rather than
                // read from the player, so the preview length is assumed.
                seek_Bar.setMax(74400);
                txttotaltime.setText(formatTime(74400L));
                seek_Bar.setOnSeekBarChangeListener(new PurchaseSeekBarListener(this));
                // Starts the 500 ms progress loop; any exception in start or in this setup leads
                // to the error dialog.
                updateProgress();

            } catch (Exception e) {
                showErrorDialog();
            }
            try {

                // The completion listener gets this task, through which it can reach the activity.
                mediaPlayer.setOnCompletionListener(new PurchaseCompletionPlayIconListener(this));
            } catch (Exception e) {

            }


        }
    }

}
