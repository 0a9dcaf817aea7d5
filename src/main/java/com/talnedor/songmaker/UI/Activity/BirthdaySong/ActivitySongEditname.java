/*
 * Collects one name, asks the server whether a song file exists for it, and opens the category
 * screen when one does. onCreate inflates the layout, binds views through ButterKnife and shows a
 * native or banner ad unless an ad purchase is recorded. The create button checks the text, shows
 * a progress popup and calls Constants.createsong. Its callback removes the characters - + . ^ : ,
 * and spaces, builds a "songs/<name>.mp3" URL and starts UrlCheckTask. The task's HEAD result sets
 * songStatus, which decides between launching ActivitySongCategory and showing a toast.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.Home.MyAppBaseActivity;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.video.dorralio.MyApplication;

import app.ads.AdLoader;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdHelper;
import navigation.MySongOpener;
import network.NetworkUtil;
import urls.UrlBuilder;

import java.net.HttpURLConnection;
import java.net.URL;

public class ActivitySongEditname extends MyAppBaseActivity {


    @BindView(R.id.TvTitle)
    public TextView TvTitle;
    @BindView(R.id.Btncreate)
    public Button Btncreate;

    @BindView(R.id.Edtname)
    public EditText Edtname;

    /**
     * Reset to STATUS_NONE on each create click and set in UrlCheckTask.onPostExecute; it is
     * passed on as the "count" extra.
     */
    public int songStatus = STATUS_NONE;
    public static final int STATUS_NONE = 0;

    static {
        // Runs once when the class is first initialised, before any instance exists.
        System.loadLibrary("native-lib");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createonlinesong);
        ButterKnife.bind(this);
        TvTitle.setText(getResources().getString(R.string.app_name));

        // Ads are skipped entirely once an ad purchase is recorded; otherwise the native-ad flag
        // chooses between the native ad and the banner.
        if (!PrefPurchaseUtil.isAdPurchaseFound(ActivitySongEditname.this)) {
            if (MyApplication.isNativeAdEnabled()) {
                NativeAdHelper.showNativeAd(ActivitySongEditname.this, (FrameLayout) findViewById(R.id.framSmall), (RelativeLayout) findViewById(R.id.rlBanner), false, 1);
            }else{
                RelativeLayout MainlayAdd = findViewById(R.id.cardBAnner);
                AdLoader.getInstance().loadBanner(ActivitySongEditname.this,(FrameLayout) findViewById(R.id.admobframeBanner),MainlayAdd);
            }
        }

    }


    @OnClick(R.id.Btnmysong)
    public void callmysong() {
        // The interstitial manager receives a MySongOpener built from this activity and 1.
        InterstitialAdManager.getInstance().showInterstitial(this, new MySongOpener(this, 1));


    }

    @OnClick(R.id.Imgback)
    public void callonback() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen.
        finish();
    }

    @OnClick(R.id.Btncreate)
    public void callcreatesong() {
        // Clears any result left from an earlier check before a new one starts.
        songStatus = STATUS_NONE;
        if (NetworkUtil.isNetworkAvailable(ActivitySongEditname.this)) {


            try {
                // Hides the keyboard. getCurrentFocus can be null, so a throwaway View supplies a
                // token, and any failure is swallowed so creation still goes ahead.
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                View v = getCurrentFocus();
                if (v == null)
                    v = new View(ActivitySongEditname.this);
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            } catch (Exception e) {
            }

            // An empty field hides any progress popup and shows a toast without touching the
            // network.
            if (Edtname.getText().toString().equals("")) {
                loadpopup.getLoadPopup().hideprogress();
                Toast.makeText(ActivitySongEditname.this, "Please enter name!", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(Edtname.getText().toString())) {
                Edtname.setError("Enter Name!");
            } else {

                // Any space, as in "Ann Marie", is rejected here before the progress popup or
                // network call.
                if (Edtname.getText().toString().contains(" ")) {
                    Edtname.setError("Avoid space in name!");
                } else {
                    loadpopup.getLoadPopup().showprogress(ActivitySongEditname.this);
                 {
                        // createsong gets the uppercased text. The callback ignores its boolean
                        // and reads the field again.
                        Constants.createsong(new Constants.MyCallback() {
                            @Override
                            public void callbackCall(boolean dd) {
                                // Example: "Ann.Marie" becomes "AnnMarie", and the URL parts go to
                                // UrlBuilder as base, "songs/", "AnnMarie", ".mp3". Input such as
                                // "..." cleans to "" and takes the else branch.
                                String ss = Edtname.getText().toString().replaceAll("[-+.^:,]", "");
                                ss= ss.replace(" ", "");
                                if (ss.length() > 0){

                                    String name = UrlBuilder.append(api.ApiClient.getBaseUrl(), "songs/", ss, ".mp3");
                            new UrlCheckTask().execute(name);
                                    }else{
                                    loadpopup.getLoadPopup().hideprogress();
                                    Toast.makeText(ActivitySongEditname.this, "Please enter valid name.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, Edtname.getText().toString().toUpperCase());
                    }
                }
            }

        } else {
            loadpopup.getLoadPopup().showconnectionpopupNoFinish(ActivitySongEditname.this);
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Enter Name Activity");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Enter Name Activity");
            FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception e) {
        }
    }

    // Sends a HEAD request to check whether a song file exists for the entered name
    public class UrlCheckTask extends AsyncTask<String, Void, Boolean> {
        @Override
        public void onPreExecute() { }
        @Override
        public Boolean doInBackground(String... urls) {
            try {
                // This static setting applies to every HttpURLConnection in the process. A
                // redirect is therefore not followed, and because only 200 counts as found, it is
                // treated as not found.
                HttpURLConnection.setFollowRedirects(false);
                HttpURLConnection con =
                    (HttpURLConnection) new URL(urls[0]).openConnection();
                con.setRequestMethod("HEAD");
                // The first getResponseCode call sends the request; the second returns the stored
                // code.
                System.out.println(con.getResponseCode());
               if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                   return true;
                }
               else {
                   return false;
               }
            }
            catch (Exception e) {
               // A malformed URL, a lost connection or a timeout all end here and count as not
               // found.
               e.printStackTrace();
                return false;
            }
        }
        @Override
        public void onPostExecute(Boolean result) {
            if(result){
                songStatus = 1;
            }
            // Hidden before branching, so the popup goes away on both outcomes.
            loadpopup.getLoadPopup().hideprogress();
            if (!result) {
                // The same cleaned name is passed to Constants.callname when no file was found.
                Constants.callname(Edtname.getText().toString().replaceAll("[-+.^:,]", "").replace(" ", ""));
            } else {
                // Starting from STATUS_NONE, a found file sets 1 above and then 3 here.
                songStatus = songStatus==1? 3:2;
            }
            if(songStatus != STATUS_NONE) {
                    // Cleans the current field text again, which may have been edited while the
                    // request ran.
                    String ss = Edtname.getText().toString().replaceAll("[-+.^:,]", "");
                    ss = ss.replace(" ", "");
                    if (ss.length() > 0)
                    {

                        Intent to = new Intent(ActivitySongEditname.this, ActivitySongCategory.class);
                        to.putExtra("name", ss);
                        to.putExtra("count", songStatus);
                        startActivity(to);
                    } else
                    {
                        Toast.makeText(ActivitySongEditname.this, "Please enter valid name.", Toast.LENGTH_SHORT).show();
                    }
            }else
            {
                // Shown when songStatus is still STATUS_NONE after the check.
                Toast.makeText(ActivitySongEditname.this, "Name not found.please enter other name!", Toast.LENGTH_SHORT).show();
            }


        }
    }
}
