/*
 * Plays one audio file whose path and display name come from the launching Intent, with a
 * play/pause toggle, a seek bar and elapsed and total time labels. onCreate binds the views and
 * starts PlayerLoadTask, whose background step creates the MediaPlayer. Its onPostExecute then
 * requests audio focus, starts playback, sizes the seek bar and starts the 50 ms loop in
 * updateProgress. The mediaPlayer, handler and progressUpdater fields are shared by these steps.
 * Focus loss and onPause pause the player, while onDestroy stops the loop, abandons focus and
 * releases the player.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.ads.InterstitialAdManager;
import app.ads.NativeAdHelper;
import app.listeners.WindowInsetsDispatcher;
import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.Home.MyAppBaseActivity;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

public class ActivitySongPlayer extends MyAppBaseActivity implements AudioManager.OnAudioFocusChangeListener {
    public AudioManager audioManager;

    /**
     * Created while the activity is constructed on the main thread, so progressUpdater runs there
     * and may touch views.
     */
    public Handler handler = new Handler();

    public MediaPlayer mediaPlayer;

    public ImageView playImage;

    public SeekBarCompat seekBar;

    public Runnable progressUpdater = new Runnable() {
            @Override
            public void run() {
                ActivitySongPlayer.updateProgress(ActivitySongPlayer.this);
            }
        };

    public int startPosition = 0;

    public TextView totalTimeText;

    public TextView currentTimeText;

    /**
     * Refreshed on every focus request; onAudioFocusChange ignores a loss within 1000 ms of it.
     */
    public long lastFocusTime = System.currentTimeMillis();

    /**
     * Splits millis into hours, minutes and seconds. Only seconds are zero-padded, and hours
     * appear only when nonzero. Example: 3725000 gives hours 1, remainder 125000, minutes 2,
     * seconds 5, so "1:2:05"; 65000 gives "1:05".
     */
    public final String formatTime(long millis) {
        int hours = (int)(millis / 3600000L);
        millis %= 3600000L;
        // After the modulo millis is below 3600000, so casting it to int before dividing cannot
        // overflow.
        int minutes = (int)millis / 60000;
        int seconds = (int)(millis % 60000L / 1000L);
        String part = "";
        if (hours > 0) {
            StringBuilder hourBuilder = new StringBuilder();
            hourBuilder.append("");
            hourBuilder.append(hours);
            hourBuilder.append(":");
            part = hourBuilder.toString();
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(part);
        stringBuilder.append(minutes);
        stringBuilder.append(":");
        part = (seconds < 10 ? "0" : "") + seconds;
        stringBuilder.append(part);
        return stringBuilder.toString();
    }

    /**
     * Updates the seek bar and current time while playing, then always reposts itself 50 ms later.
     * The loop ends only when progressUpdater is removed, as onBackPressed and onDestroy do.
     */
    public static void updateProgress(ActivitySongPlayer player) {

// Any exception from the player or views is swallowed so the repost below still happens.
try {

    // Only a playing player moves the bar; while paused the loop keeps running but changes
    // nothing.
    if (player.mediaPlayer != null && player.mediaPlayer.isPlaying()) {
        player.seekBar.setProgress(player.mediaPlayer.getCurrentPosition());
        player.currentTimeText.setText(player.formatTime(player.mediaPlayer.getCurrentPosition()));
        
    }

  } catch (Exception e2)
        {

        }


        try {
              player.handler.postDelayed(player.progressUpdater, 50L);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @OnClick({ R.id.Slshare })
    public void callshare() {
        try {
            StrictMode.setThreadPolicy((new StrictMode.ThreadPolicy.Builder()).detectAll().build());
            StrictMode.setVmPolicy((new StrictMode.VmPolicy.Builder()).detectAll().build());
            // The authority is the package name plus ".provider" and must match a declared
            // provider, or getUriForFile throws IllegalArgumentException; a missing path extra
            // fails too, and both are caught below.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(getIntent().getStringExtra("path")));
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType("audio/*");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("https://play.google.com/store/apps/details?id=");
            stringBuilder.append(getPackageName());
            // The text extra adds a store link for this package alongside the audio stream.
            intent.putExtra("android.intent.extra.TEXT", stringBuilder.toString());
            startActivity(Intent.createChooser(intent, "Share Audio"));
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // A loss pauses playback. A gain, lasting or transient, falls through to the pause broadcast below.
        // Any other value is ignored.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                // 刚请求焦点后一秒内的失焦忽略
                if (System.currentTimeMillis() - this.lastFocusTime < 1000L)
                    return;
                // mediaPlayer may still be null if PlayerLoadTask has not finished; the null check
                // and empty catch cover that.
                try {
                    if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                        this.mediaPlayer.pause();
                        this.playImage.setImageResource(R.mipmap.playerplay);
                      }
                }catch (Exception e1) {
            }
                return;
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                break;
            default:
                return;
        }
        try {
            // Reached only on focus gain; sends the music service pause command as a broadcast for
            // other players to act on.
            Intent intent = new Intent("com.android.music.musicservicecommand");
            intent.putExtra("command", "pause");
            sendBroadcast(intent);
            return;
        } catch (Exception exception) {
            return;
        }
    }

    @Override
    public void onBackPressed() {
        try {

        // Stops the progress loop before finishing; the player itself is released in onDestroy.
        this.handler.removeCallbacks(this.progressUpdater);

      }catch (Exception e1) {}

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityplayer);
        ButterKnife.bind(this);
        this.audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        this.totalTimeText = (TextView)findViewById(R.id.totaltime);
        this.currentTimeText = (TextView)findViewById(R.id.currenttime);
        ((TextView)findViewById(R.id.txtsongname)).setText(getIntent().getStringExtra("name"));
        this.seekBar = (SeekBarCompat)findViewById(R.id.materialSeekBar);
        this.playImage = (ImageView)findViewById(R.id.imgplay);
      // The native ad is shown only when no ad purchase is recorded.
      if (!PrefPurchaseUtil.isAdPurchaseFound(this)) {
            NativeAdHelper.showNativeAd(this, (FrameLayout)findViewById(R.id.framSmall), (RelativeLayout)findViewById(R.id.rlBanner), false, 1);
       }
        // Each tap requests focus again and refreshes lastFocusTime, so a loss in the next second
        // is ignored, then toggles playback by the player's current state.
        this.playImage.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {

                try/*通知系统声音焦点*/
                {
                    ActivitySongPlayer.this.audioManager.requestAudioFocus(
                        ActivitySongPlayer.this, 
                    AudioManager.STREAM_MUSIC, 
                    AudioManager.AUDIOFOCUS_GAIN); // 永久焦点
                } catch (Exception e) {
                }

                lastFocusTime = System.currentTimeMillis();

                try {
                    // Before PlayerLoadTask finishes mediaPlayer is null, so the tap throws inside
                    // this try and is ignored.
                    if (ActivitySongPlayer.this.mediaPlayer.isPlaying()) {
                        ActivitySongPlayer.this.mediaPlayer.pause();
                        ActivitySongPlayer.this.playImage.setImageResource(R.mipmap.playerplay);
                    } else {
                        ActivitySongPlayer.this.mediaPlayer.start();
                        ActivitySongPlayer.this.playImage.setImageResource(R.mipmap.playerpause);
                    }
                } catch (Exception e) {
                }
              }
            });
        ((ImageView)findViewById(R.id.imgdown)).setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                ActivitySongPlayer.this.onBackPressed();
              }
            });
        ((Button)findViewById(R.id.btncreatevideo)).setOnClickListener(new CreateVideoClickListener() {
              @Override
              public void onClick(View v) {
                // The `this` passed here is the anonymous CreateVideoClickListener, not the
                // activity; its outer field holds the activity.
                InterstitialAdManager.getInstance().showInterstitial(ActivitySongPlayer.this, new WindowInsetsDispatcher(this, 0));
              }
            });
        (new PlayerLoadTask()).execute(new String[] { "" });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing progressUpdater ends the self-reposting loop, which would otherwise keep
        // posting after the activity is gone.
        this.handler.removeCallbacks(this.progressUpdater);
        try {
            this.audioManager.abandonAudioFocus(this);
        } catch (Exception e1) {
        }
        try {
            // mediaPlayer is null if loading failed; the resulting exception is caught and
            // printed.
            mediaPlayer.release();
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    @Override
    public void onPause() {
        try {
            // onResume does not restart playback, so after returning the user resumes with the
            // play button.
            mediaPlayer.pause();
            playImage.setImageResource(R.mipmap.playerplay);
        }catch (Exception e1) {
            e1.printStackTrace();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Logs a screen_view analytics event each time the activity comes back to the
            // foreground.
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Song Player Activity");
            bundle.putString("screen_class", "Song Player Activity");
            FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle);
          }catch (Exception e1) {}
    }

    /**
     * Abstract base for the create-video button listener, exposing the enclosing activity through
     * outer.
     */
    public abstract class CreateVideoClickListener implements View.OnClickListener {
        public final ActivitySongPlayer outer = ActivitySongPlayer.this;
    }

    /**
     * Creates the player off the main thread, then starts playback in onPostExecute on the main
     * thread. doInBackground returns false on any caught failure, but onPostExecute never checks
     * the flag; its try block and null check absorb a missing player.
     */
    public class PlayerLoadTask extends AsyncTask<String, String, Boolean> {
        public final ActivitySongPlayer activity = ActivitySongPlayer.this;
        @Override
        public Boolean doInBackground(String... args) {
            try {

                // MediaPlayer.create returns null when the source cannot be prepared, so the next
                // line then throws NullPointerException, caught below.
                ActivitySongPlayer.this.mediaPlayer = MediaPlayer.create(ActivitySongPlayer.this, Uri.parse(ActivitySongPlayer.this.getIntent().getStringExtra("path")));
                // This listener is replaced by PlayerCompletionListener in onPostExecute. A
                // MediaPlayer holds only one completion listener, so the later one wins.
                ActivitySongPlayer.this.mediaPlayer.setOnCompletionListener(new MediaCompletionResetListener(this));
                return Boolean.valueOf(true);
            } catch (IllegalArgumentException illegalArgumentException) {
                illegalArgumentException.printStackTrace();
            } catch (SecurityException securityException) {
                securityException.printStackTrace();
            } catch (IllegalStateException illegalStateException) {
                illegalStateException.printStackTrace();
            } catch (NullPointerException nullPointerException) {
                nullPointerException.printStackTrace();
            } 
            return Boolean.valueOf(false);
        }

        @Override
        public void onPostExecute(Boolean loaded) {
            super.onPostExecute(loaded);
            
            /*
            * 首先尝试请求音频焦点
            */
            try {
                ActivitySongPlayer.this.audioManager.requestAudioFocus(
                    ActivitySongPlayer.this, 
                    AudioManager.STREAM_MUSIC, 
                    AudioManager.AUDIOFOCUS_GAIN
                );
            } catch (Exception e1) {
            }

            lastFocusTime = System.currentTimeMillis();

            try {
                // 启动MediaPlayer并设置进度条
                ActivitySongPlayer.this.mediaPlayer.start();
                // The seek bar range is the duration in milliseconds, matching the
                // getCurrentPosition values updateProgress writes into it.
                ActivitySongPlayer.this.seekBar.setMax(ActivitySongPlayer.this.mediaPlayer.getDuration());
                ActivitySongPlayer.this.totalTimeText.setText(formatTime(ActivitySongPlayer.this.mediaPlayer.getDuration()));
                ActivitySongPlayer.this.seekBar.setOnSeekBarChangeListener(new PlayerSeekBarListener(this));
                // This first call starts the 50 ms loop; it runs after setMax so progress is
                // measured against the full duration.
                updateProgress(ActivitySongPlayer.this);

            } catch (Exception e1) {
            }
            
            // Runs even if starting playback above threw, as long as a player was created.
            if (ActivitySongPlayer.this.mediaPlayer != null)
                ActivitySongPlayer.this.mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this));


            
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }
}
