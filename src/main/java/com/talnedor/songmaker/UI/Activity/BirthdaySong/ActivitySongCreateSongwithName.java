/*
 * Fetches a birthday song built from the "name" intent extra, keeps it as an mp3 on external
 * storage, and plays or shares it. onCreate sets songDirectory and songUrl and starts
 * SongAvailabilityTask. If the server returns 200, that task reuses a matching local file or
 * starts DownloadSongTask. Either path ends by swapping progressLayout for playLayout, setting
 * localSongPath and setting isSongReady. A click on playLayout prepares and starts the looping
 * MediaPlayer and begins updateProgress, which reposts progressRunnable every 500 ms. The static
 * songDirectory is shared by onCreate, both tasks, callshare and isInsideSongDirectory, so it must
 * be computed before any of them builds a path.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ads.InterstitialAdManager;
import app.ads.NativeAdHelper;
import app.listeners.ActionDispatcher;
import app.listeners.PlayPauseClickListener;
import app.listeners.SeekBarListener;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.Home.MyAppBaseActivity;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.firebase.analytics.FirebaseAnalytics;

import config.AppConfig;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class ActivitySongCreateSongwithName extends MyAppBaseActivity implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Streams the song at urls[0] into songDirectory and shows whole percentages in txtper. It
     * returns the saved path, or null on any failure.
     */
    public class DownloadSongTask extends AsyncTask<String, String, String> {
        @Override
        public String doInBackground(String... urls) {
            String songAddress = urls[0];
            File partialFile = null;
            try {
                // The file name embeds the "name" extra, so the canonical-path check below rejects
                // names that resolve elsewhere. For example, a name starting with "../" resolves
                // into the parent folder, and the task then returns null without connecting.
                File songFile = new File(ActivitySongCreateSongwithName.songDirectory + "/Birthday Song with " + ActivitySongCreateSongwithName.this.getIntent().getStringExtra("name") + ".mp3");
                if (!isInsideSongDirectory(songFile)) {
                    return null;
                }
                // This connection is used only to read Content-Length; the bytes come from a
                // second stream opened on a fresh URL.
                URLConnection openConnection = new URL(songAddress).openConnection();
                openConnection.connect();
                // getContentLength is -1 when the server sends no length, and then no progress is
                // published.
                int contentLength = openConnection.getContentLength();
                URL url = new URL(songAddress);
                partialFile = songFile;
                try (InputStream bufferedInputStream = new BufferedInputStream(url.openStream(), 8192);
                     OutputStream fileOutputStream = new FileOutputStream(songFile)) {
                    byte[] buffer = new byte[1024];
                    long downloaded = 0;
                    while (true) {
                        int read = bufferedInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        downloaded += (long) read;
                        if (contentLength > 0) {
                            // The product is computed in long before the int cast, so large files
                            // do not overflow. For example, 512000 of 2048000 bytes gives 51200000
                            // / 2048000 = 25, shown as "25%".
                            publishProgress(new String[]{"" + ((int) ((100 * downloaded) / ((long) contentLength)))});
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                    fileOutputStream.flush();
                }
                // The path is returned only after the whole copy has been flushed and both streams
                // have been closed by the try-with-resources.
                return songFile.getPath();
            } catch (Exception ignored) {
                // partialFile is assigned only after the connection succeeds, so an early failure
                // deletes nothing. A failure during the copy removes the incomplete mp3, so a
                // later run does not reuse it.
                if (partialFile != null) {
                    partialFile.delete();
                }
                return null;
            }
        }

        @Override
        public void onPostExecute(String result) {
            // Null covers every failure in doInBackground. The screen closes instead of staying on
            // the progress view with isSongReady still false.
            if (result == null) {
                Toast.makeText(ActivitySongCreateSongwithName.this, "Download failed. Please try again!", Toast.LENGTH_SHORT).show();
                ActivitySongCreateSongwithName.this.finish();
                return;
            }
            ActivitySongCreateSongwithName.this.progressLayout.setVisibility(View.GONE);
            ActivitySongCreateSongwithName.this.playLayout.setVisibility(View.VISIBLE);
            // The stored path is rebuilt from songDirectory and the extra, in the same way as the
            // download target, rather than taken from result.
            StringBuilder localPathBuilder = new StringBuilder();
            localPathBuilder.append(songDirectory);
            localPathBuilder.append("/Birthday Song with ");
            localPathBuilder.append(ActivitySongCreateSongwithName.this.getIntent().getStringExtra("name"));
            localPathBuilder.append(".mp3");
            ActivitySongCreateSongwithName.this.localSongPath = localPathBuilder.toString();
            // Setting this flag unlocks onBackPressed.
            ActivitySongCreateSongwithName.this.isSongReady = true;
        }

        @Override
        public void onProgressUpdate(String... progress) {
            ActivitySongCreateSongwithName.this.txtper.setText(progress[0] + "%");
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground. On API 30 and above it uses the
            // app-specific external files directory; otherwise it uses the shared external storage
            // root.
            StringBuilder songDirBuilder = new StringBuilder();
            if (Build.VERSION.SDK_INT >= 30) {
                songDirBuilder.append(ActivitySongCreateSongwithName.this.getExternalFilesDir(""));
            } else {
                songDirBuilder.append(Environment.getExternalStorageDirectory().toString());
            }
            ActivitySongCreateSongwithName.songDirectory = songDirBuilder.append("/Birthday song with name").toString();
        }
    }

    /**
     * Decides between reusing a local copy, downloading, and closing the screen. The constructor
     * argument is ignored.
     */
    public class SongAvailabilityTask extends AsyncTask<String, Integer, Boolean> {
        public SongAvailabilityTask(Object ignored) {
        }

        // Asks the server with a HEAD request whether the song exists
        @Override
        public Boolean doInBackground(String... urls) {
            try {
                // setFollowRedirects is static and affects every HttpURLConnection in the process.
                // With redirects off, a redirect answer is not 200 and counts as a missing song.
                HttpURLConnection.setFollowRedirects(false);
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(urls[0]).openConnection();
                httpURLConnection.setRequestMethod("HEAD");
                // The first getResponseCode call sends the request; the second returns the same
                // stored code.
                System.out.println(httpURLConnection.getResponseCode());
                return Boolean.valueOf(httpURLConnection.getResponseCode() == 200);
            } catch (Exception e) {
                e.printStackTrace();
                // Network errors are treated the same way as a missing song.
                return Boolean.valueOf(false);
            }
        }

        @Override
        public void onPostExecute(Boolean songExists) {
            if (songExists.booleanValue()) {
                try {
                    File file = new File(ActivitySongCreateSongwithName.songDirectory + "/");
                    // mkdirs returns false both on failure and when the folder already exists. The
                    // second call's result is not checked either way.
                    if (!file.mkdirs()) {
                        file.mkdirs();
                    }
                    StringBuilder localSongBuilder = new StringBuilder();
                    localSongBuilder.append("/Birthday Song with ");
                    localSongBuilder.append(ActivitySongCreateSongwithName.this.getIntent().getStringExtra("name"));
                    localSongBuilder.append(".mp3");
                    // Because it is the child argument, the leading slash is joined under
                    // songDirectory rather than treated as an absolute path.
                    File songFile = new File(ActivitySongCreateSongwithName.songDirectory, localSongBuilder.toString());
                    // A file that already exists is reused and announced to the media scanner; any
                    // other case falls through to a download, which overwrites the target.
                    if (songFile.exists() && isInsideSongDirectory(songFile)) {
                        ActivitySongCreateSongwithName.this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(songFile)));

                        ActivitySongCreateSongwithName.this.isSongReady = true;
                        ActivitySongCreateSongwithName.this.progressLayout.setVisibility(View.GONE);
                        ActivitySongCreateSongwithName.this.playLayout.setVisibility(View.VISIBLE);
                        StringBuilder localPathBuilder = new StringBuilder();
                        localPathBuilder.append(ActivitySongCreateSongwithName.songDirectory);
                        localPathBuilder.append("/Birthday Song with ");
                        localPathBuilder.append(ActivitySongCreateSongwithName.this.getIntent().getStringExtra("name"));
                        localPathBuilder.append(".mp3");
                        ActivitySongCreateSongwithName.this.localSongPath = localPathBuilder.toString();
                        StringBuilder lblBuilder = new StringBuilder();
                        lblBuilder.append("Playing song at ");
                        lblBuilder.append(ActivitySongCreateSongwithName.this.localSongPath);
                        ActivitySongCreateSongwithName.this.tv_lbl.setText(lblBuilder.toString());
                    } else {
                        DownloadSongTask task = new DownloadSongTask();
                        String[] urls = new String[1];
                        urls[0] = ActivitySongCreateSongwithName.this.songUrl;
                        task.execute(urls);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A non-200 answer records the "ispopup" flag both in AppConfig and in the
                // "popupview" preferences, then closes the screen. commit writes synchronously.
                try {
                    AppConfig.getInstance().isPopup = true;
                    SharedPreferences.Editor mPrefs = ActivitySongCreateSongwithName.this.getSharedPreferences("popupview", Context.MODE_PRIVATE).edit();
                    mPrefs.putBoolean("ispopup", true);
                    mPrefs.commit();
                    ActivitySongCreateSongwithName.this.finish();
                    Toast.makeText(ActivitySongCreateSongwithName.this, "File does not exist.please enter valid name!", Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        public void onPreExecute() {
            StringBuilder songDirBuilder = new StringBuilder();
            if (Build.VERSION.SDK_INT >= 30) {
                songDirBuilder.append(ActivitySongCreateSongwithName.this.getExternalFilesDir(""));
            } else {
                songDirBuilder.append(Environment.getExternalStorageDirectory().toString());
            }
            // Same directory rule as in DownloadSongTask, so both tasks build identical paths.
            ActivitySongCreateSongwithName.songDirectory = songDirBuilder.append("/Birthday song with name").toString();
        }
    }

    @BindView(R.id.arc_progress)
    public ArcProgress arc_progress;

    /**
     * Created in onCreate. It is used by the play click, the seek bar, onPause and focus loss, and
     * is released in onDestroy.
     */
    public MediaPlayer mediaPlayer;
    public ImageView playButton;
    public AudioManager audioManager;

    public RelativeLayout progressLayout;
    public RelativeLayout playLayout;
    /**
     * Built while the activity is constructed on the main thread, so progressRunnable runs there
     * and can touch views.
     */
    public Handler progressHandler = new Handler();
    @BindView(R.id.sharingpopup)
    public RelativeLayout sharingpopup;
    public SeekBarCompat seekBar;

    /**
     * The last seek bar value in milliseconds. It is applied to the player only when a touch ends.
     */
    public int seekPosition = 0;
    public String songUrl = "";
    public String localSongPath = "";

    /**
     * Static, so every instance shares one value. It is recomputed in onCreate, in both tasks'
     * onPreExecute and in callshare.
     */
    public static String songDirectory;
    @BindView(R.id.TvTitle)
    public TextView TvTitle;
    @BindView(R.id.currenttime)
    public TextView txtcurrenttime;
    @BindView(R.id.txtper)
    public TextView txtper;
    @BindView(R.id.totaltime)
    public TextView txttotaltime;
    @BindView(R.id.tv_lbl)
    public TextView tv_lbl;
    public LinearLayout mainLayout;
    /**
     * Set by whichever task finds a usable local file. onBackPressed checks it.
     */
    public Boolean isSongReady = false;
    /**
     * A debounce timestamp written by play clicks and onPause. Play clicks and focus loss within
     * 1000 ms of it are ignored.
     */
    public long lastActionTime = 0;

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.activty_onlinecreatedsong);

        // These views are looked up by hand because @BindView fields stay null until
        // ButterKnife.bind runs further down.
        this.progressLayout = findViewById(R.id.rl_progressbar_main);
        this.playLayout = findViewById(R.id.imgplay1);
        this.mainLayout = findViewById(R.id.llmain);
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        StringBuilder songDirBuilder;
        if (Build.VERSION.SDK_INT >= 30) {
            songDirBuilder = new StringBuilder();
            songDirBuilder.append(getExternalFilesDir(""));
        } else {
            songDirBuilder = new StringBuilder();
            songDirBuilder.append(Environment.getExternalStorageDirectory().toString());
        }
        songDirectory = songDirBuilder.append("/Birthday song with name").toString();

        this.playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Focus is requested on every click, including clicks that the debounce below
                    // then ignores.
                    ActivitySongCreateSongwithName.this.audioManager.requestAudioFocus(ActivitySongCreateSongwithName.this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                } catch (Exception ignored) {
                }
                long currentTimeMillis = System.currentTimeMillis();
                ActivitySongCreateSongwithName activity = ActivitySongCreateSongwithName.this;
                // Example: if onPause set lastActionTime to 4500 and a click comes at 5000, the
                // 500 ms gap is under 1000 and the click does nothing.
                if (currentTimeMillis - activity.lastActionTime >= 1000) {
                    activity.lastActionTime = System.currentTimeMillis();
                    ActivitySongCreateSongwithName.this.playLayout.setVisibility(View.GONE);
                    ActivitySongCreateSongwithName.this.mainLayout.setVisibility(View.GONE);
                    try {
                        // Any failure in prepare or start, such as an empty localSongPath, shows a
                        // toast. The second block below still runs.
                        activity.mediaPlayer.setDataSource(activity.localSongPath);
                        activity.mediaPlayer.setLooping(true);
                        activity.mediaPlayer.prepare();
                        activity.mediaPlayer.start();
                        // The seek bar maximum is in milliseconds, the same unit as
                        // getCurrentPosition used in updateProgress.
                        activity.seekBar.setMax(activity.mediaPlayer.getDuration());
                        activity.txttotaltime.setText(activity.formatTime((long) activity.mediaPlayer.getDuration()));
                        activity.seekBar.setOnSeekBarChangeListener(new SeekBarListener(activity));
                        activity.updateProgress();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Can't play song", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        ActivitySongCreateSongwithName.this.mediaPlayer.start();
                        ActivitySongCreateSongwithName maxActivity = ActivitySongCreateSongwithName.this;
                        maxActivity.seekBar.setMax(maxActivity.mediaPlayer.getDuration());
                        ActivitySongCreateSongwithName timeActivity = ActivitySongCreateSongwithName.this;
                        timeActivity.txttotaltime.setText(timeActivity.formatTime((long) timeActivity.mediaPlayer.getDuration()));
                        // This listener replaces the SeekBarListener set above; from here on, only
                        // this one receives seek bar events.
                        ActivitySongCreateSongwithName.this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                // Progress changes arrive both from user drags and from
                                // setProgress in updateProgress. Seeking happens only in
                                // onStopTrackingTouch.
                                ActivitySongCreateSongwithName.this.seekPosition = progress;
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {


                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                mediaPlayer.seekTo(seekPosition);
                                // Jumps to the position chosen on the seek bar
                            }
                        });
                        ActivitySongCreateSongwithName.this.updateProgress();
                    } catch (Exception ignored) {
                    }
                    try {
                        ActivitySongCreateSongwithName.this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                ActivitySongCreateSongwithName.this.playButton.setImageResource(R.drawable.onlineplay);
                            }
                        });
                    } catch (Exception ignored) {
                    }
                }
            }
        });
        // Fills the @BindView fields and the @OnClick handlers through
        // ActivitySongCreateSongwithName_ViewBinding. TvTitle and tv_lbl are used right after.
        ButterKnife.bind(this);

        TvTitle.setText("Birthday Song");
        // The player is created after the play listener is attached. The listener reads it only
        // when clicked, which happens after onCreate returns.
        this.mediaPlayer = new MediaPlayer();
        this.playButton = findViewById(R.id.imgplay);
        RelativeLayout playerLayout = findViewById(R.id.player);
        this.seekBar = findViewById(R.id.materialSeekBar);


        this.playButton.setOnClickListener(new PlayPauseClickListener(this));
        StringBuilder songUrlBuilder = new StringBuilder();
        // The URL is the base URL, then "1hbcf/", the name and ".mp3"; the name is not
        // URL-encoded. For example, "Mia" gives the base URL followed by "1hbcf/Mia.mp3".
        songUrlBuilder.append(api.ApiClient.getBaseUrl() + "1hbcf/");
        songUrlBuilder.append(getIntent().getStringExtra("name"));
        songUrlBuilder.append(".mp3");
        this.songUrl = songUrlBuilder.toString();
        new SongAvailabilityTask(null).execute(new String[]{this.songUrl});
        this.tv_lbl.setVisibility(View.GONE);
        // The native ad is shown only when no ad-removal purchase is recorded.
        if (!PrefPurchaseUtil.isAdPurchaseFound(this)) {

            RelativeLayout bannerContainer = findViewById(R.id.rlBanner);
            NativeAdHelper.showNativeAd(
                    this,
                    findViewById(R.id.framSmall),
                    bannerContainer,
                    false,
                    1
            );


        }
        ((Button) findViewById(R.id.btncreatevideo)).setOnClickListener(new CreateVideoClickListener() {
            @Override
            public void onClick(View view) {
                // Inside this anonymous class, `this` is the listener, so ActionDispatcher
                // receives the listener with code 0. It can reach the activity through `outer`.
                InterstitialAdManager.getInstance().showInterstitial(ActivitySongCreateSongwithName.this, new ActionDispatcher(this, 0));
            }
        });
    }

    /**
     * Gives anonymous click listeners an `outer` reference to the activity, because `this` inside
     * them is the listener.
     */
    public abstract class CreateVideoClickListener implements View.OnClickListener {
        public final ActivitySongCreateSongwithName outer = ActivitySongCreateSongwithName.this;
    }

    @OnClick(R.id.Imgback)
    public void callonback() {
        onBackPressed();
    }

    @OnClick(R.id.Slshare)
    public void callshare() {
        // Recomputes songDirectory before building the path. If the mp3 is not there yet, tapping
        // share does nothing.
        StringBuilder dirBuilder = new StringBuilder();
        if (Build.VERSION.SDK_INT >= 30) {
            dirBuilder.append(getExternalFilesDir(""));
        } else {
            dirBuilder.append(Environment.getExternalStorageDirectory().toString());
        }
        songDirectory = dirBuilder.append("/Birthday song with name").toString();
        if (new File(songDirectory, "/Birthday Song with " + getIntent().getStringExtra("name") + ".mp3").exists()) {
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(songDirectory);
            pathBuilder.append("/Birthday Song with ");
            pathBuilder.append(getIntent().getStringExtra("name"));
            pathBuilder.append(".mp3");
            String songPath = pathBuilder.toString();
            try {
                File file = new File(songPath);
                // The FileProvider authority is the package name plus ".provider", so the chooser
                // receives a content URI instead of a raw file path.
                Uri uriForFile = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", uriForFile);
                intent.setType("audio/*");
                intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.talnedor.songmaker");
                startActivity(Intent.createChooser(intent, "Share Audio"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onAudioFocusChange(int focusChange) {
        // AUDIOFOCUS_LOSS pauses this player unless the last action was under 1000 ms ago.
        // GAIN_TRANSIENT and GAIN each broadcast a pause command to the music service. Every other
        // value returns without action.
        if (focusChange != AudioManager.AUDIOFOCUS_LOSS) {
            if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
                if (focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) {
                    try {
                        Intent intent = new Intent("com.android.music.musicservicecommand");
                        intent.putExtra("command", "pause");
                        sendBroadcast(intent);
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                } else {
                    return;
                }
            }
        } else if (System.currentTimeMillis() - this.lastActionTime >= 1000) {
            try {
                if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.pause();
                    this.playButton.setImageResource(R.drawable.onlineplay);
                    return;
                }
                return;
            } catch (Exception ignored) {
                return;
            }
        } else {
            return;
        }
        // Reached only for AUDIOFOCUS_GAIN, because every other branch above returns.
        try {
            Intent gainIntent = new Intent("com.android.music.musicservicecommand");
            gainIntent.putExtra("command", "pause");
            sendBroadcast(gainIntent);
        } catch (Exception ignored) {
        }
    }

    // Leaving the screen is only allowed once the song is ready
    @Override
    public void onBackPressed() {
        if (this.isSongReady.booleanValue()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the 500 ms loop, which would otherwise keep reposting itself after the player is
        // released.
        this.progressHandler.removeCallbacks(this.progressRunnable);
        // Matches the requestAudioFocus call made on each play click.
        this.audioManager.abandonAudioFocus(this);
        try {
            this.mediaPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Starts the 1000 ms window in which focus loss and play clicks are ignored.
        this.lastActionTime = System.currentTimeMillis();
        Log.d("TAG_media", "onPause:  Pause 1");
        super.onPause();
        Log.d("TAG_media", "onPause:  Pause 2");
        try {
            if (this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.pause();
                this.playButton.setImageResource(R.drawable.onlineplay);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Song With name Activity");
            bundle.putString("screen_class", "Song With name Activity");
            FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle);
        } catch (Exception ignored) {
        }
    }

    public final String formatTime(long millis) {
        StringBuilder timeBuilder = new StringBuilder();

        // The int cast applies to remainder before dividing, which is fine because remainder is
        // always below 3600000. Minutes are not padded. For example, 3723000 gives 1 hour, 123000
        // remaining, 2 minutes and 3 seconds, so "1:2:03"; 65000 gives "1:05".
        int hours = (int) (millis / 3600000);
        long remainder = millis % 3600000;
        int minutes = (int) remainder / 60000;
        remainder %= 60000;
        int seconds = (int) remainder / 1000;

        if (hours > 0) {
            timeBuilder.append(hours).append(":");
        }

        timeBuilder.append(minutes).append(":");

        if (seconds < 10) {
            timeBuilder.append("0");
        }

        timeBuilder.append(seconds);

        return timeBuilder.toString();
    }

    /**
     * Refreshes the seek bar and current time only while playing. It reposts itself on every call,
     * so the loop continues while paused until onDestroy removes it.
     */
    public final void updateProgress() {
        try {
            if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                this.seekBar.setProgress(this.mediaPlayer.getCurrentPosition());
                this.txtcurrenttime.setText(formatTime((long) this.mediaPlayer.getCurrentPosition()));
            }
        } catch (Exception ignored) {
        }
        try {
            this.progressHandler.postDelayed(this.progressRunnable, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * songDirectory must already be set. Canonical paths resolve ".." and links. The trailing
     * separator means a sibling folder such as ".../Birthday song with name2", or the folder
     * itself, does not match. It throws IOException when a path cannot be resolved.
     */
    private static boolean isInsideSongDirectory(File file) throws IOException {
        String base = new File(songDirectory).getCanonicalPath();
        return file.getCanonicalPath().startsWith(base + File.separator);
    }

    /**
     * Each run calls updateProgress, which posts this runnable again after 500 ms.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            ActivitySongCreateSongwithName.this.updateProgress();
        }
    };

}
