/*
 * Plays one audio file, named by the launching intent's "path" extra, with a play/pause button, a
 * seek bar and elapsed and total time labels. onCreate binds the views and listeners, then starts
 * PreparePlayerTask, which builds the MediaPlayer in the background and, in onPostExecute,
 * requests audio focus, starts playback, sizes the seek bar and starts the progress loop. That
 * loop reposts itself every 50 ms on the shared handler until onBackPressed or onDestroy removes
 * it. Audio focus changes pause playback, and lastInteractionTime lets a focus loss within a
 * second of a user action be ignored.
 */
package com.talnedor.songmaker.UI.Activity.Birthdaysongonline;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ads.InterstitialAdManager;
import app.ads.NativeAdHelper;
import app.listeners.ActionDispatcher;
import app.minimize.com.seek_bar_compat.SeekBarCompat;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.Home.MyAppBaseActivity;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import callbacks.MySongOpener;

import java.io.IOException;

/**
 * Audio focus callbacks arrive here because the activity registers itself in each
 * requestAudioFocus call.
 */
public class ActivityInappSongPlayer extends MyAppBaseActivity implements AudioManager.OnAudioFocusChangeListener {

    public ImageView play;
    public AudioManager audioManager;
    /**
     * Null until PreparePlayerTask builds it, so every use before then is wrapped in a try that
     * swallows the failure.
     */
    public MediaPlayer mp;

    /**
     * Taken from the "fromsongmysong" extra; it decides whether the all-songs button simply
     * finishes or goes through an interstitial.
     */
    public boolean frmsongmysong = false;

    public TextView txtendtime, txtstarttime;
    public SeekBarCompat seekBar;
    public Handler handler = new Handler();
    /**
     * Refreshed on each playback start or play, pause or create-video tap; onAudioFocusChange
     * ignores a loss that comes less than 1000 ms after it.
     */
    public long lastInteractionTime = System.currentTimeMillis();

    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    /**
     * Moves the seek bar and elapsed label only while playing, but always reschedules itself, so
     * the loop keeps ticking while paused.
     */
    public void updateProgress() {
        try {
            if (mp != null && mp.isPlaying()) {
                seekBar.setProgress(mp.getCurrentPosition()); // Update the SeekBar
                txtstarttime.setText(formatTime(mp.getCurrentPosition())); // Update the current time text
            }
        } catch (Exception e) {
        }
        try {
            // The 50 ms repost runs even after a failed update, so only removeCallbacks stops the
            // loop.
            handler.postDelayed(progressUpdater, 50); // Schedule the next update
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public int counter = 0;

    @Override
    public void onAudioFocusChange(int focusChange) {
        // A permanent loss pauses playback and shows the play icon, unless the last user action
        // was under a second ago. For example, a tap at 10000 ms and a loss at 10600 ms gives a
        // difference of 600, so the loss is ignored.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            long currentTime = System.currentTimeMillis();
            long timeDiff = currentTime - lastInteractionTime;

            // Ignore focus loss right after the user started playback
            if (timeDiff < 1000) {
                return;
            }
            try {
                if (mp != null && mp.isPlaying()) {
                    mp.pause();
                    play.setImageResource(R.mipmap.playerplay);
                }
            } catch (Exception e) {
            }
        } else if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
            // Other transient changes, such as a transient loss, fall through and do nothing.
            if (focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) {
                try {
                    // Both a transient gain and a full gain send the same pause command broadcast.
                    Intent intent = new Intent("com.android.music.musicservicecommand");
                    intent.putExtra("command", "pause");
                    sendBroadcast(intent);
                } catch (Exception e3) {
                }
            }
        } else {
            try {
                Intent intent2 = new Intent("com.android.music.musicservicecommand");
                intent2.putExtra("command", "pause");
                sendBroadcast(intent2);
            } catch (Exception e4) {

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Stops the progress loop before finishing, so no further update is posted to the handler.
        if (handler != null) {
            handler.removeCallbacks(progressUpdater);
        }
        finish();
    }

    /**
     * Builds and prepares the player off the main thread, then starts playback on the main thread
     * in onPostExecute.
     */
    public class PreparePlayerTask extends AsyncTask<String, Void, Boolean> {
        public final ActivityInappSongPlayer activity = ActivityInappSongPlayer.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(String... strings) {
            try {
                // The "path" extra is read from the activity's intent; the task's own string
                // argument is not used.
                mp = MediaPlayer.create(ActivityInappSongPlayer.this, Uri.parse(getIntent().getStringExtra("path")));
                mp.setDataSource(ActivityInappSongPlayer.this, Uri.parse(getIntent().getStringExtra("path")));
                // This completion listener is replaced by the one set in onPostExecute, since a
                // MediaPlayer holds a single completion listener.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        try {
                            mp.reset();
                        } catch (Exception e) {
                        }
                    }
                });
                mp.prepare();
                return true;
            } catch (IllegalArgumentException e2) {
                e2.printStackTrace();
            } catch (SecurityException e3) {
                e3.printStackTrace();
            } catch (IllegalStateException e4) {
                e4.printStackTrace();
            } catch (IOException e5) {
                e5.printStackTrace();
            } catch (Exception e6) {
                e6.printStackTrace();
            }
            // Every caught exception ends here, and onPostExecute still runs. It ignores this
            // result, so mp.start fails inside its try and nothing plays.
            return false;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Marks the automatic start as a user action so that a focus loss in the next second
            // does not pause it.
            lastInteractionTime = System.currentTimeMillis();
            try {
                audioManager.requestAudioFocus(ActivityInappSongPlayer.this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            } catch (Exception e) {
            }
            try {
                mp.start();
                // The seek bar's range is the duration in milliseconds, so its progress maps
                // directly to seekTo positions.
                seekBar.setMax(mp.getDuration());
                txtendtime.setText(formatTime(mp.getDuration()));
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // The label shows the player's position, not the dragged thumb, so it
                        // changes only once the seek lands.
                        txtstarttime.setText(formatTime(mp.getCurrentPosition()));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Seeking happens only when the thumb is released, not on every progress
                        // change.
                        mp.seekTo(seekBar.getProgress());
                    }
                });
                updateProgress();
            } catch (Exception e) {
            }
            try {
                // After playback ends, this only resets the icon to play; a later play tap
                // restarts playback through mp.start.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        play.setImageResource(R.mipmap.playerplay);
                    }
                });
            } catch (Exception e2) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitymusicplayer);
        // Taken from the application context, so the manager does not hold on to the activity.
        this.audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        try {
            int amStreamMusicVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, amStreamMusicVolume, 0);
        } catch (Exception e4) {
        }

        frmsongmysong = getIntent().getBooleanExtra("fromsongmysong", false);

        // The native ad is shown only when no ad-removal purchase is stored.
        if (!PrefPurchaseUtil.isAdPurchaseFound(this)) {
            NativeAdHelper.showNativeAd(this, (FrameLayout) findViewById(R.id.framSmall), (RelativeLayout) findViewById(R.id.rlBanner), false, 1);
        }


        txtendtime = findViewById(R.id.totaltime);
        txtstarttime = findViewById(R.id.currenttime);

        TextView txtsongname = findViewById(R.id.txtsongname);

        // The launching intent must carry a "name" extra, because replace is called on it outside
        // any try; ".mp3" is removed wherever it occurs in the name.
        String songname = getIntent().getStringExtra("name").replace(".mp3", "");
        txtsongname.setText(songname);
        seekBar = findViewById(R.id.materialSeekBar);

        try {
            TextView tv_path = findViewById(R.id.tv_path);
            tv_path.setText("Song Saved at: " + getIntent().getStringExtra("path"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        play = findViewById(R.id.imgplay);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshed before the focus request, so a loss reported right after this tap is
                // ignored.
                lastInteractionTime = System.currentTimeMillis();
                try {
                    audioManager.requestAudioFocus(ActivityInappSongPlayer.this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                } catch (Exception e) {

                }
                try {


                    // Before preparation ends mp is null, and the tap does nothing because the
                    // exception is swallowed.
                    if (mp.isPlaying()) {
                        mp.pause();
                        play.setImageResource(R.mipmap.playerplay);
                    } else {
                        mp.start();
                        play.setImageResource(R.mipmap.playerpause);
                    }
                } catch (Exception e) {

                }
            }
        });

        findViewById(R.id.imgdown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.btnallsong).setOnClickListener(new MySongsClickListener() {
            @Override
            public void onClick(View view) {
                // When opened from the song list, finishing returns to it without an ad.
                if (frmsongmysong) {
                    finish();
                } else {
                    // Here this is the listener itself, which exposes the activity through its
                    // outer field.
                    InterstitialAdManager.getInstance().showInterstitial(ActivityInappSongPlayer.this, new ActionDispatcher(this, 1));
                }
            }
        });
        findViewById(R.id.btncreatevideo).setOnClickListener(new CreateVideoClickListener() {
            @Override
            public void onClick(View view) {
                lastInteractionTime = System.currentTimeMillis();
                try {
                    audioManager.requestAudioFocus(ActivityInappSongPlayer.this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                } catch (Exception e) {
                }
                try {
                    // Playback is paused before the interstitial so the song does not keep playing
                    // behind it.
                    if (mp.isPlaying()) {
                        mp.pause();
                        play.setImageResource(R.mipmap.playerplay);
                    }
                } catch (Exception e) {
                }

                InterstitialAdManager.getInstance().showInterstitial(ActivityInappSongPlayer.this, new MySongOpener(this, 2));
            }
        });

        new PreparePlayerTask().execute(new String[]{""});


    }

    /**
     * Lets an object handed this listener reach the activity through outer.
     */
    public abstract class MySongsClickListener implements View.OnClickListener {
        public final ActivityInappSongPlayer outer = ActivityInappSongPlayer.this;
    }

    /**
     * Gives the create-video listener the same outer reference to the activity.
     */
    public abstract class CreateVideoClickListener implements View.OnClickListener {
        public final ActivityInappSongPlayer outer = ActivityInappSongPlayer.this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the progress loop first so it no longer reposts itself; the player is released
        // afterwards.
        handler.removeCallbacks(progressUpdater);
        audioManager.abandonAudioFocus(this);
        try {
            mp.release();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Leaving the screen pauses playback and shows the play icon; returning does not resume
        // it.
        super.onPause();
        try {
            mp.pause();
            play.setImageResource(R.mipmap.playerplay);
        } catch (Exception e) {

        }

    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Logs a screen_view analytics event on each resume; failures are ignored.
            Bundle params = new Bundle();
            params.putString("screen_name", "Birthday Song Preview Activity");
            params.putString("screen_class", "Birthday Song Preview Activity");
            FirebaseAnalytics.getInstance(this).logEvent("screen_view", params);

        } catch (Exception e) {

        }


    }


    /**
     * Splits milliseconds into hours, minutes and seconds, showing hours only when non-zero and
     * padding only seconds. For example, 3725000 gives 1 hour, 125000 % ... wait, 2 minutes from
     * the remaining 125000 ms, and 5 seconds, so "1:2:05"; 65000 gives "1:05".
     */
    public final String formatTime(long milliseconds) {
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) ((milliseconds % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) ((milliseconds % (1000 * 60)) / 1000);

        return (hours > 0 ? hours + ":" : "") + minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
    }
}
