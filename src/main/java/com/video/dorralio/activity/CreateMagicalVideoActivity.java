/*
 * Screen that shows effect templates in a two-column grid, first filled from a bundled data.json
 * asset and then reloaded from the server when the user picks the newest or popular tab.
 * loadEffects requests pages of 10, either replacing the adapter's list (refresh) or appending
 * after the items already shown. The pendingCall and loading fields tie requests to their
 * callbacks so only the latest call updates the views. onCreate also shows a native ad, writes a
 * watermark PNG if it is missing, and queries the latest release when more than 24 hours have
 * passed since the stored check time. Tapping a template opens PreviewVideoActivity after an
 * interstitial.
 */
package com.video.dorralio.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapter.VideoListAdapter;

import app.ads.InterstitialAdManager;
import app.ads.NativeAdHelper;

import api.ApiClient;

import com.talnedor.songmaker.R;
import com.video.dorralio.Service.VideoStatusService;
import com.video.dorralio.custom.CustomTextView;
import com.video.dorralio.modalclass.EffectClass;
import com.video.dorralio.modalclass.ResponseData;

import config.AppConfig;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import decoration.SpacingItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.FileUtils;

import dorralio.listeners.EffectsCallback;
import dorralio.listeners.EffectsTypeToken;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;


public class CreateMagicalVideoActivity
  extends com.video.dorralio.utils.BaseActivity
{
  public VideoListAdapter adapter;
  /**
   * Holds the most recently loaded batch (the bundled list or the last fetched page), not the
   * adapter's accumulated list.
   */
  public List<EffectClass> effects = new ArrayList();
  public RecyclerView frameList;
  /**
   * True while a request is in flight; a non-refresh call to loadEffects does nothing until it is
   * cleared by a callback.
   */
  public boolean loading = false;
  public RelativeLayout noInternetLayout;
  public LinearLayout newestContainer;
  public LinearLayout newestLayout;
  public CustomTextView newestText;
  /**
   * Sent as order_by: 0 until a tab is chosen, then 1 for newest or 2 for popular, the codes that
   * VideoListType also carries.
   */
  public int listType = 0;
  public LinearLayout popularContainer;
  public LinearLayout popularLayout;
  public CustomTextView popularText;
  public LinearLayout progressContainer;
  /**
   * The most recently enqueued list request; callbacks compare against it to drop the results of
   * calls it has replaced.
   */
  private Call<ResponseData<List<EffectClass>>> pendingCall;
  
  @SuppressLint({"WrongConstant"})
  public void loadEffects(boolean paramBoolean)
  {
    Object localObject = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
    localObject = ((ConnectivityManager)localObject).getActiveNetworkInfo();
    int connected = 0;
    if (localObject != null)
    {
      if (((NetworkInfo)localObject).isConnected()) {
        connected = 1;
      }
    }
    if (connected != 0)
    {
      // A refresh goes ahead even while another load is running, which is why the earlier call is
      // cancelled first.
      if (!loading || paramBoolean)
      {
        if (pendingCall != null) {
          pendingCall.cancel();
        }
        // Appending keeps the current grid on screen; the spinner appears only for a refresh or an
        // empty list.
        if ((paramBoolean) || (adapter.getItemCount() == 0)) {
          progressContainer.setVisibility(View.VISIBLE);
        }
        loading = true;
        Class<VideoStatusService> serviceClass = VideoStatusService.class;
        // the offset is only sent when appending to a non-empty list
        paramBoolean = (paramBoolean) || (adapter.getItemCount() == 0);
        localObject = null;
        if (paramBoolean) {
          paramBoolean = false;
        } else {
          paramBoolean = true;
        }
        if (paramBoolean) {
          localObject = Integer.valueOf(adapter.getItemCount());
        }
        Integer limit = Integer.valueOf(10);
        // Captured before the call so the callback knows whether to replace or append, independent
        // of later changes to the adapter.
        final boolean refresh = localObject == null;
        pendingCall = ApiClient.getClient().create(serviceClass).getEffectsList((Integer)localObject, limit, Integer.valueOf(listType), null);
        pendingCall.enqueue(new Callback<ResponseData<List<EffectClass>>>()
        {
          @Override
          @SuppressLint({"WrongConstant"})
          public void onResponse(Call<ResponseData<List<EffectClass>>> callback, Response<ResponseData<List<EffectClass>>> response)
          {
            // A cancelled or superseded call can still report back; only the current call may
            // touch the views.
            if (callback != pendingCall) {
              return;
            }
            try
            {
              // The spinner and the loading flag are cleared before the success check, so an
              // unsuccessful response still lets the next load run.
              progressContainer.setVisibility(View.GONE);
              loading = false;
              if (response.isSuccessful())
              {
                // Restores the grid if an earlier failure had replaced it with the no-internet
                // layout.
                if (frameList.getVisibility() == View.GONE)
                {
                  frameList.setVisibility(View.VISIBLE);
                  noInternetLayout.setVisibility(View.GONE);
                }
                boolean replaceList = refresh;
                // A missing body throws here before the list changes, and the catch below prints
                // it.
                effects = response.body().getData();
                if (replaceList)
                {
                  // On refresh the adapter shares the same list object as effects, so later
                  // appends to the adapter also grow effects.
                  adapter.effects = effects;
                  adapter.notifyDataSetChanged();
                }
                else
                {
                  VideoListAdapter videoAdapter = adapter;
                  List<EffectClass> list = effects;
                  videoAdapter.effects.addAll(list);
                  videoAdapter.notifyDataSetChanged();
                }
              }
            }
            catch (Exception exception)
            {
              exception.printStackTrace();
            }
          }
          
          @Override
          public void onFailure(Call<ResponseData<List<EffectClass>>> callback, Throwable throwable)
          {
            if (callback != pendingCall) {
              return;
            }
            progressContainer.setVisibility(View.GONE);
            loading = false;
            throwable.printStackTrace();
            // Items already shown are kept after a failure; only an empty grid is swapped for the
            // no-internet layout.
            if (adapter.getItemCount() <= 0)
            {
              frameList.setVisibility(View.GONE);
              noInternetLayout.setVisibility(View.VISIBLE);
            }
          }
        });
      }
    }
    else if (adapter.getItemCount() <= 0)
    {
      frameList.setVisibility(View.GONE);
      noInternetLayout.setVisibility(View.VISIBLE);
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.createmagiclavideo_activity);
    try
    {
      // Firebase initialisation is attempted on every create.
      FirebaseApp.initializeApp(this);
    }
    catch (Exception ignored)
    {
      // initialisation failures are ignored
    }
    // The native ad goes into the small frame and banner layout only when ads are enabled in
    // AppConfig.
    if (!AppConfig.adsDisabled) {
      NativeAdHelper.showNativeAd(this, (FrameLayout)findViewById(R.id.framSmall), (RelativeLayout)findViewById(R.id.rlBanner), false, 1);
    }
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    SavedVideoActivity.isActive = false;
    frameList = ((RecyclerView)findViewById(R.id.rv_frame_list));
    popularLayout = ((LinearLayout)findViewById(R.id.layout_popular));
    newestLayout = ((LinearLayout)findViewById(R.id.layout_newest));
    newestContainer = ((LinearLayout)findViewById(R.id.fl_newest));
    newestText = ((CustomTextView)findViewById(R.id.tv_newest));
    noInternetLayout = ((RelativeLayout)findViewById(R.id.rv_no_internet));
    ((RelativeLayout)findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        onBackPressed();
      }
    });
    popularContainer = ((LinearLayout)findViewById(R.id.fl_popular));
    popularText = ((CustomTextView)findViewById(R.id.tv_popular));
    progressContainer = ((LinearLayout)findViewById(R.id.lv_progress_container));
    try
    {
      // Any failure while writing the watermark is printed, and the screen still finishes setting
      // up.
      saveWatermark();
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
    }
    // the latest release is checked at most once every 24 hours
    int releaseCheckDue;
    try
    {
      Calendar calendar = Calendar.getInstance();
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      String now = dateFormat.format(calendar.getTime());
      if (appPreferences.prefs.getString("latest_release_check_time", "") == "")
      {
        // On the first run the current time is stored and no check is made.
        appPreferences.prefs.edit().putString("latest_release_check_time", now).apply();
        releaseCheckDue = 0;
      }
      else
      {
        long nowMillis = dateFormat.parse(now).getTime();
        long lastCheckMillis = dateFormat.parse(appPreferences.prefs.getString("latest_release_check_time", "")).getTime();
        // toHours truncates and the test is strict: 24 hours 59 minutes gives 24 and is not due,
        // while 25 hours is due and resets the stored time.
        long hoursSinceCheck = TimeUnit.MILLISECONDS.toHours(nowMillis - lastCheckMillis);
        releaseCheckDue = 0;
        if (hoursSinceCheck > 24L)
        {
          appPreferences.prefs.edit().putString("latest_release_check_time", now).apply();
          releaseCheckDue = 1;
        }
      }
    }
    catch (Exception exception)
    {
      exception.toString();
      // A stored time that cannot be parsed skips the check.
      releaseCheckDue = 0;
    }
    if (releaseCheckDue != 0) {
      // EffectsCallback receives the latest-release response with this activity.
      ApiClient.getClient().create(VideoStatusService.class).getLatestRelease().enqueue(new EffectsCallback(this));
    }
    // Two spans, vertical orientation (1), so templates fill two columns that scroll down.
    frameList.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
    adapter = new VideoListAdapter(this, false);
    frameList.addItemDecoration(new SpacingItemDecoration(this, 8));
    frameList.setAdapter(adapter);
    // With no item animator, the notifyDataSetChanged calls redraw the grid without change
    // animations.
    frameList.setItemAnimator(null);
    Gson parser = new Gson();
    // Supplies the Gson Type for parsing the asset as a list of EffectClass, matching the cast
    // below.
    Type type = new EffectsTypeToken(this).getType();
    String json = null;
    // initial list bundled with the app
    try
    {
      InputStream stream = getAssets().open("data.json");
      // The whole asset is read in one pass into a buffer sized by available().
      byte[] bytes = new byte[stream.available()];
      stream.read(bytes);
      stream.close();
      json = new String(bytes, "UTF-8");
      // the bundled templates' media are on the app's server (the "app.server" setting)
      json = json.replace("{server}/", ApiClient.getBaseUrl());
    }
    catch (IOException e)
    {
      // If the asset cannot be read, json stays null.
      e.printStackTrace();
    }
    // The bundled list fills the grid before any server request; listType is still 0 here.
    List<EffectClass> list = (List<EffectClass>)parser.fromJson(json, type);
    effects = list;
    adapter.effects.addAll(list);
    adapter.notifyDataSetChanged();
    popularContainer.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        // Tapping the tab already selected does nothing; a new choice restyles both tabs and
        // reloads with refresh, so the list is replaced from its start.
        if (listType != 2)
        {
          listType = 2;
          popularLayout.setBackgroundResource(R.drawable.customstartbg);
          newestLayout.setBackgroundResource(0);
          popularText.setTextColor(Color.parseColor("#000000"));
          newestText.setTextColor(Color.parseColor("#FFFFFF"));
          loadEffects(true);
        }
      }
    });
    newestContainer.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        if (listType != 1)
        {
          listType = 1;
          popularLayout.setBackgroundResource(0);
          newestLayout.setBackgroundResource(R.drawable.customstartbg);
          newestText.setTextColor(Color.parseColor("#000000"));
          popularText.setTextColor(Color.parseColor("#FFFFFF"));
          loadEffects(true);
        }
      }
    });
  }
  
  public void saveWatermark()
  {
    String directory = FileUtils.getDirectory(this);
    String markName = getString(R.string.app_mark);
    if (!new File(directory + markName).exists())
    {
      Bitmap watermark = BitmapFactory.decodeResource(getResources(), R.drawable.bswnwatermark);
      // Scaled to 100 by 100 pixels without bilinear filtering before it is saved as PNG.
      watermark = Bitmap.createScaledBitmap(watermark, 100, 100, false);
      StringBuilder pathBuilder = new StringBuilder();
      pathBuilder.append(FileUtils.getDirectory(this));
      pathBuilder.append(getString(R.string.app_mark));
      try
      {
        FileOutputStream out = new FileOutputStream(pathBuilder.toString());
        watermark.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.flush();
        out.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
      catch (Throwable throwable)
      {
        throw null;
      }
    }
  }
  
  // A tapped template opens its preview, after the interstitial.
  public void onItemClick(EffectClass effect, String path)
  {
    final Intent intent = new Intent(this, PreviewVideoActivity.class);
    // Parcels.wrap turns the effect into a Parcelable so it can travel in the intent extras.
    intent.putExtra("effect", Parcels.wrap(effect));
    // The preview starts from the interstitial callback, so it opens only after the ad step
    // reports back; the message passed back is ignored.
    InterstitialAdManager.getInstance().showInterstitial(this, message -> startActivity(intent));
  }

  @Override
  public void onBackPressed()
  {
    // Closes only this activity.
    finish();
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
  }
  
  public enum VideoListType
  {
    NEWEST(1),
    POPULAR(2);
    
    public final int value;
    
    VideoListType(int type)
    {
      value = type;
    }
  }
}
