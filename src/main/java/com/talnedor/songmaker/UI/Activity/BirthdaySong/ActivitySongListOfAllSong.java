/*
 * Shows a tabbed list of birthday songs fetched by language, streams the chosen song through one
 * shared MediaPlayer, and lets the user share a song by first downloading the MP3 to external
 * storage. A tab click goes through onClick to selectTab, which calls loadSongs; its callback
 * builds a new SongListAdapter over Constants.AlSongList. Tapping a row resets the player and runs
 * PrepareSongTask, which prepares the stream on a background thread. On success it starts playback
 * and the progressUpdater loop, which refreshes the seek bar every 500 ms. The fields
 * playingIndex, playingTab, selectedTab, selectedPosition and songList are shared by the rows, the
 * player panel and the download task, so they must change together whenever a song starts.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ads.NativeAdHelper;
import app.listeners.SlideDownClickListener;
import app.listeners.SlideUpClickListener;
import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.Data.model_lesson;
import com.talnedor.songmaker.UI.Activity.Home.MyAppBaseActivity;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import org.apache.commons.io.IOUtils;

/**
 * Acts as its own click listener for the three tab layouts and as the audio-focus listener. Each
 * player-panel button gets its own listener object, which is handed this activity.
 */
public class ActivitySongListOfAllSong extends MyAppBaseActivity implements View.OnClickListener, AudioManager.OnAudioFocusChangeListener {
    /**
     * Stays null until the first successful loadSongs callback. The code that calls
     * notifyDataSetChanged from outside the adapter wraps the call in try/catch for that reason.
     */
    public SongListAdapter songAdapter=null;
    public ListView songListView;
    /**
     * Starts empty. When a row starts playing, this is replaced by that adapter's own item list,
     * and selectedPosition indexes into it.
     */
    public ArrayList<model_lesson> songList = new ArrayList<model_lesson>();
    /**
     * One player is shared by every row. It is reset before each new source is set and released in
     * onDestroy.
     */
    public MediaPlayer mediaPlayer;
    public RelativeLayout hindiTab, englishTab, instrumentalTab;
    public boolean shareReady = true;
    public TextView hindiLabel, englishLabel, instrumentalLabel;
    @BindView(R.id.TvTitle)
    public TextView TvTitle;
    public TextView totalTimeText, currentTimeText;
    public RelativeLayout playerPanel;
    public RelativeLayout miniPlayerView;
    public ImageView miniPlayButton;
    public ImageView downloadButton, shareButton, prevButton, nextButton, playButton;

    public TextView songNameText;
    public RelativeLayout playerView;
    public SeekBarCompat progressSeekBar;
    @BindView(R.id.arc_progress)
    public ArcProgress arc_progress;
    public RelativeLayout progressLayout;

    @BindView(R.id.sharingpopup)
    public RelativeLayout sharingpopup;

    public TextView miniPlayerName;
    /**
     * Set by selectTab and never cleared. Once it is set, getView draws the playing highlight only
     * when playingTab equals selectedTab.
     */
    public boolean tabChanged = false;
    /**
     * Tab numbers are 1 for Hindi, 2 for English and 3 for instrumental. selectedTab is the tab on
     * screen; playingTab is the tab whose list supplied the current song.
     */
    public int defaultTab = 0,selectedTab=1, playingTab=1;
    /**
     * Row position of the current song within playingTab's list. It means nothing without
     * playingTab, because each tab's list starts again at 0.
     */
    public int playingIndex;
    public Handler handler = new Handler();
    /**
     * True while PrepareSongTask is buffering. onBackPressed checks it so the full player panel
     * stays up during loading.
     */
    public Boolean isPreparing = false;
    /**
     * Time of the last row tap. onAudioFocusChange ignores a focus loss that arrives less than
     * 1000 ms after it, e.g. a tap at t and a loss at t+400 ms is dropped.
     */
    public long mLastClickTime = System.currentTimeMillis();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_allsong);
        // Fetched first so that row taps can request focus and onDestroy can abandon it.
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Must run after setContentView so that TvTitle, arc_progress, sharingpopup and the
        // @OnClick handlers bind to views. TvTitle is used on the very next line.
        ButterKnife.bind(this);
        TvTitle.setText("Birthday Song");
        mediaPlayer = new MediaPlayer();
        songListView = (ListView) findViewById(R.id.listview);
        hindiTab = (RelativeLayout) findViewById(R.id.rlHindi);
        englishTab = (RelativeLayout) findViewById(R.id.rlEnglish);
        instrumentalTab = (RelativeLayout) findViewById(R.id.rlInstumental);
        LinearLayout tab = (LinearLayout) findViewById(R.id.tab);
        tab.setVisibility(View.VISIBLE);
        hindiLabel = (TextView) findViewById(R.id.tvhindi);
        // Hindi starts as the highlighted tab, matching loadSongs("hindi") below and the initial
        // selectedTab and playingTab of 1.
        hindiLabel.setTextColor(Color.parseColor("#FFFFFF"));
        englishLabel = (TextView) findViewById(R.id.tvenglish);
        instrumentalLabel = (TextView) findViewById(R.id.tvinstrumental);
        totalTimeText = (TextView) findViewById(R.id.totaltime);
        currentTimeText = (TextView) findViewById(R.id.currenttime);
        playerPanel = (RelativeLayout) findViewById(R.id.player);
        miniPlayerView = (RelativeLayout) findViewById(R.id.rlminiplayer);
        miniPlayButton = (ImageView) findViewById(R.id.miniplayerplay);
        miniPlayerName = (TextView) findViewById(R.id.miniplayername);
        downloadButton = (ImageView) findViewById(R.id.imgdown);
        shareButton = (ImageView) findViewById(R.id.imgshare);
        prevButton = (ImageView) findViewById(R.id.imgpre);
        nextButton = (ImageView) findViewById(R.id.imgnext);
        playButton = (ImageView) findViewById(R.id.imgplay);
        songNameText = (TextView) findViewById(R.id.txtsongname);
        progressSeekBar = (SeekBarCompat) findViewById(R.id.materialSeekBar);
        // playerView and playerPanel both refer to R.id.player. One is used for animations, the
        // other for visibility.
        playerView = (RelativeLayout) findViewById(R.id.player);
        // Only the tab layouts use this activity's onClick. Every player control gets a separate
        // listener object holding this activity.
        downloadButton.setOnClickListener(new SlideDownClickListener(ActivitySongListOfAllSong.this));
        miniPlayerView.setOnClickListener(new SlideUpClickListener(ActivitySongListOfAllSong.this));
        shareButton.setOnClickListener(new ShareClickListener(ActivitySongListOfAllSong.this));
        playButton.setOnClickListener(new PlayClickListener(ActivitySongListOfAllSong.this));
        miniPlayButton.setOnClickListener(new MiniPlayClickListener(ActivitySongListOfAllSong.this));
        nextButton.setOnClickListener(new NextClickListener(ActivitySongListOfAllSong.this));
        prevButton.setOnClickListener(new PrevClickListener(ActivitySongListOfAllSong.this));
        hindiTab.setOnClickListener(this);
        englishTab.setOnClickListener(this);
        instrumentalTab.setOnClickListener(this);
        // songAdapter remains null until this request's callback runs.
        loadSongs("hindi");
        // Looked up after loadSongs, but it is only shown by PrepareSongTask, which can run only
        // after a row tap, so it is set by then.
        progressLayout = (RelativeLayout) findViewById(R.id.rl_progressbar_main);
        // Swallows touches so the list below can't be used while a song is loading
        progressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The native ad is shown only when PrefPurchaseUtil.isAdPurchaseFound returns false.
        if (!PrefPurchaseUtil.isAdPurchaseFound(ActivitySongListOfAllSong.this)) {
            NativeAdHelper.showNativeAd(ActivitySongListOfAllSong.this, (FrameLayout) findViewById(R.id.framSmall), (RelativeLayout) findViewById(R.id.rlBanner), false, 1);
        }
    }

    /**
     * Index into songList of the song last started. Sharing and downloading build the MP3 file
     * name from the title at this index.
     */
    public int selectedPosition = 0;

    /**
     * Expects the caller to have reset mediaPlayer, because setDataSource is only valid on an idle
     * player. The single argument is the stream URL.
     */
    public class PrepareSongTask extends AsyncTask<String, Void, Boolean> {
        public final ActivitySongListOfAllSong activity = ActivitySongListOfAllSong.this;
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shows the touch-swallowing overlay and disables next and previous, so the source
            // can't change while prepare is blocking.
            progressLayout.setVisibility(View.VISIBLE);
            isPreparing = true;
            nextButton.setEnabled(false);
            prevButton.setEnabled(false);
        }

        @Override
        public Boolean doInBackground(String... urls) {
            Boolean result;

            try {
                mediaPlayer.setDataSource(urls[0]);
                // With looping on, the song repeats until another is chosen, so playback never
                // advances to the next song by itself.
                mediaPlayer.setLooping(true);
                try {
                    // prepare blocks this background thread until the stream is ready. Any
                    // failure, such as a bad URL or a network error, turns into a false result
                    // instead of an exception.
                    mediaPlayer.prepare(); // might take long! (for buffering, etc)
                } catch (Exception ee) {
                    throw ee;
                }
                result = true;
            } catch (Exception e) {
                result = false;
            }

            return result;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Runs on the UI thread once doInBackground has returned, so the overlay and
            // isPreparing are cleared only after prepare has finished.
            progressLayout.setVisibility(View.GONE);
            isPreparing = false;
            // On failure nothing plays; the buttons come back and a toast appears. The next row
            // tap calls reset before a new source is set.
            if (!result) {
                nextButton.setEnabled(true);
                prevButton.setEnabled(true);
                Toast.makeText(ActivitySongListOfAllSong.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                return;
            }
            try {

                mediaPlayer.start();
                nextButton.setEnabled(true);
                prevButton.setEnabled(true);
                // The seek bar range is the duration in milliseconds, the same unit
                // getCurrentPosition returns in updateProgress. For example, a duration of 185000
                // gives a max of 185000 and the label "3:05".
                progressSeekBar.setMax(mediaPlayer.getDuration());
                totalTimeText.setText(formatTime(mediaPlayer.getDuration()));
                // The seek listener receives this task, whose activity field points back to the
                // outer activity.
                progressSeekBar.setOnSeekBarChangeListener(new SeekChangeListener(this));
                // Starts the 500 ms refresh loop. The row tap removed any earlier loop's callback
                // before starting this task, so only one loop runs.
                updateProgress(ActivitySongListOfAllSong.this);
            } catch (Exception e) {
            }

            try {
                // Redraws the rows now that isPlaying is true, so the playing row shows its pause
                // icon and share button.
                songAdapter.notifyDataSetChanged();
            }
            catch (Exception ee)
            {}

        }
    }


    /**
     * Splits milliseconds into hours, minutes and seconds by integer division. Hours appear only
     * when nonzero, and seconds are zero-padded but minutes are not. For example, 3725000 gives 1
     * h with 125000 left, then 2 min and 5 s, so "1:2:05"; 65000 gives "1:05".
     */
    public final String formatTime(long time) {
        int hours = (int) (time / (60 * 60 * 1000));
        time %= (60 * 60 * 1000);
        int min = (int) (time / (60 * 1000));
        time %= (60 * 1000);
        int sec = (int) (time / 1000);

        String str = (hours > 0 ? hours + ":" : "") + min + ":" + (sec < 10 ? "0" : "") + sec;
        return str;
    }

    /**
     * Sends the content URI through a chooser. The read-grant flag lets the receiving app open a
     * FileProvider URI it could not otherwise read.
     */
    public void shareAudioUri(Uri audioToShare) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, audioToShare);
        shareIntent.setType("audio/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.talnedor.songmaker");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(Intent.createChooser(shareIntent, "Share audio File"));
    }

    /**
     * Any index other than 1 or 2 selects the instrumental tab. Only the English branch sets the
     * label colors here; for the other two tabs the colors come from onClick before this call.
     */
    public void selectTab(int index) {
        if (index == 1) {
            selectedTab = 1;
            hindiTab.setBackgroundResource(R.drawable.tabselect);
            englishTab.setBackgroundResource(R.drawable.tab);
            instrumentalTab.setBackgroundResource(R.drawable.tab);
            // Makes getView compare playingTab with selectedTab, so the playing highlight is not
            // drawn at the same position in another tab's list.
            tabChanged = true;
            loadSongs("hindi");
        } else if (index == 2) {
            selectedTab = 2;
            hindiTab.setBackgroundResource(R.drawable.tab);
            englishTab.setBackgroundResource(R.drawable.tabselect);
            instrumentalTab.setBackgroundResource(R.drawable.tab);
            englishLabel.setTextColor(Color.parseColor("#FFFFFF"));
            hindiLabel.setTextColor(Color.parseColor("#5B385C"));
            instrumentalLabel.setTextColor(Color.parseColor("#5B385C"));
            tabChanged = true;
            loadSongs("english");
        } else {
            selectedTab = 3;
            hindiTab.setBackgroundResource(R.drawable.tab);
            englishTab.setBackgroundResource(R.drawable.tab);
            instrumentalTab.setBackgroundResource(R.drawable.tabselect);
            tabChanged = true;
            loadSongs("instrumental");
        }
    }
  /**
   * Sends the back arrow through onBackPressed, so an open player panel is collapsed before the
   * screen closes.
   */
  @OnClick(R.id.Imgback)
    public void callonback(){
        onBackPressed();
  }
    /**
     * Shares the song at selectedPosition in songList. If its MP3 already exists at the
     * version-dependent path it is shared at once; otherwise DownloadSongTask fetches it and
     * shares it when done.
     */
    @OnClick(R.id.Slshare)
    public void callshare() {
        try {
            String beforeShare = songList.get(selectedPosition).getDes();
            File fileWithinMyDir;
            // On Android 11 (API 30) and later the app-specific external files directory is used;
            // earlier versions use the root of shared external storage. The same choice appears in
            // DownloadSongTask and the row share listener, and all of them must produce the same
            // path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                fileWithinMyDir = new File(getExternalFilesDir("") + "/", songList.get(selectedPosition).getTitle() + ".mp3");
            } else {
                fileWithinMyDir = new File(Environment.getExternalStorageDirectory().toString(), songList.get(selectedPosition).getTitle() + ".mp3");
            }
            if (fileWithinMyDir.exists()) {
                // The authority is the package name plus ".provider", and FileProvider requires it
                // to match a provider declared with that authority.
                Uri uriToImage = FileProvider.getUriForFile(this, getPackageName() + ".provider", fileWithinMyDir);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
                shareIntent.setType("audio/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.talnedor.songmaker");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Share audio File"));
            } else {
                DownloadSongTask url = new DownloadSongTask();
                url.execute(songList.get(selectedPosition).getDes());
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only the three tab layouts: it sets the label colors and leaves the rest of the
     * switch to selectTab. Any other view returns without changing anything.
     */
    @Override
    public void onClick(View v) {
        int index = 1;
        switch (v.getId()) {
            case R.id.rlHindi:
                hindiLabel.setTextColor(Color.parseColor("#FFFFFF"));
                englishLabel.setTextColor(Color.parseColor("#5B385C"));
                instrumentalLabel.setTextColor(Color.parseColor("#5B385C"));
                index = 1;
                break;
            case R.id.rlEnglish:
                englishLabel.setTextColor(Color.parseColor("#FFFFFF"));
                hindiLabel.setTextColor(Color.parseColor("#5B385C"));
                instrumentalLabel.setTextColor(Color.parseColor("#5B385C"));
                index = 2;
                break;
            case R.id.rlInstumental:
                instrumentalLabel.setTextColor(Color.parseColor("#FFFFFF"));
                englishLabel.setTextColor(Color.parseColor("#5B385C"));
                hindiLabel.setTextColor(Color.parseColor("#5B385C"));
                index = 3;
                break;
            default:
                return;
        }
        selectTab(index);
    }


    /**
     * Downloads a URL to <title>.mp3 in the directory callshare checks, showing the percentage in
     * the arc, then scans and shares the file. doInBackground returns null on success or the
     * exception text on failure, and onPostExecute treats any non-null value as a failure.
     */
    public class DownloadSongTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            sharingpopup.setVisibility(View.VISIBLE);
            // Resets the arc so a previous download's percentage does not show.
            arc_progress.setProgress(0);
        }

        @Override
        public String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(f_url[0]);
                // This connection is used only to read the content length; the bytes come from a
                // second stream opened by url.openStream.
                URLConnection conection = url.openConnection();
                conection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                int lenghtOfFile = conection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // The file name comes from songList at selectedPosition, not from the URL
                    // argument. The caller must therefore have selectedPosition pointing at the
                    // song being downloaded.
                    output = new FileOutputStream(getExternalFilesDir("") + "/" + songList.get(selectedPosition).getTitle() + ".mp3");
                } else {
                    output = new FileOutputStream(Environment.getExternalStorageDirectory().toString() + "/" + songList.get(selectedPosition).getTitle() + ".mp3");
                }
                byte data[] = new byte[1024];

                long total = 0;

                // read returns -1 at the end of the stream. Each pass writes exactly the count
                // bytes that were read into the 1024-byte buffer.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lenghtOfFile > 0) {
                        // Progress is published only when the server sent a length; -1 means
                        // unknown, and the arc then stays at 0. total is a long, so total * 100
                        // can't overflow; for example, 512000 of 1024000 bytes gives "50".
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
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
                // The exception text becomes the result, which makes onPostExecute delete the
                // partial file and show an error.
                return e.toString();
            } finally {
                // Covers the error path. On success the streams are already closed, and closing
                // them again has no effect.
                IOUtils.closeQuietly(output);
                IOUtils.closeQuietly(input);
            }
            return null;
        }

        /**
         * Updating progress bar
         */
        @Override
        public void onProgressUpdate(String... progress) {
            // setting progress percentage
            arc_progress.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task
         **/
        @Override
        public void onPostExecute(String file_url) {
            // dismiss the popup after the file was downloaded
            sharingpopup.setVisibility(View.GONE);
            try {
                String sharedItem;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    sharedItem = getExternalFilesDir("") + "/" + songList.get(selectedPosition).getTitle() + ".mp3";
                } else {
                    sharedItem = Environment.getExternalStorageDirectory().toString() + "/" + songList.get(selectedPosition).getTitle() + ".mp3";
                }

                File sharedFile = new File(sharedItem);
                // A non-null result means the download failed. The partial file is removed so that
                // callshare won't later find it and share a truncated file.
                if (file_url != null) {
                    sharedFile.delete();
                    Toast.makeText(ActivitySongListOfAllSong.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri contentUri = FileProvider.getUriForFile(ActivitySongListOfAllSong.this, getPackageName() + ".provider", sharedFile);
                // The scan makes the new file visible to media apps. It runs alongside the share,
                // which uses the FileProvider URI rather than the scan result.
                MediaScannerConnection.scanFile(ActivitySongListOfAllSong.this, new String[]{sharedItem}, new String[]{"audio/mp3"}, new ScanCompletedListener(this));
                if (!shareReady)
                    shareReady = true;

                shareAudioUri(contentUri);
            } catch (Exception e) {
                Toast.makeText(ActivitySongListOfAllSong.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }

        }

    }


    public AudioManager mAudioManager;

    /**
     * A full loss pauses playback and switches both play icons; gain and transient gain broadcast
     * a pause command to music services. Other changes, such as AUDIOFOCUS_LOSS_TRANSIENT, fall
     * through with no action.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        Intent intent;

        switch (focusChange) {

            case AudioManager.AUDIOFOCUS_LOSS:
                // Focus lost: pause playback, unless a song was started less than a second ago
                if (System.currentTimeMillis() - mLastClickTime < 1000)
                    return;
                try {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();

                        playButton.setImageResource(R.mipmap.playerplay);
                        miniPlayButton.setImageResource(R.mipmap.playerplay);

                    }

                    // Redraws the rows so the paused song loses its highlight, since getView
                    // checks isPlaying.
                    songAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }

                break;

            case AudioManager.AUDIOFOCUS_GAIN:
                // Focus gained: ask other music players to pause
                try {
                    intent = new Intent("com.android.music.musicservicecommand");
                    intent.putExtra("command", "pause");
                    sendBroadcast(intent);
                } catch (Exception e) {

                }
                break;

            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                try {
                    intent = new Intent("com.android.music.musicservicecommand");
                    intent.putExtra("command", "pause");
                    sendBroadcast(intent);
                } catch (Exception e) {

                }
                break;
        }
    }

    /**
     * With the full player open, a press only slides the panel down, after 50 ms and only if no
     * song is being prepared. With the panel closed, the progress loop is stopped and the activity
     * finishes.
     */
    @Override
    public void onBackPressed() {
        if (playerPanel.getVisibility() == View.VISIBLE) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isPreparing) {
                        Animation slideUpIn = AnimationUtils.loadAnimation(ActivitySongListOfAllSong.this, R.anim.slidedown);
                        playerView.startAnimation(slideUpIn);
                        playerPanel.setVisibility(View.GONE);
                    }
                }
            }, 50);
        } else {
            try {
                // Stops the self-reposting loop, so the handler stops posting updates once the
                // activity has finished.
                handler.removeCallbacks(progressUpdater);
            } catch (Exception e) {

            }
            finish();
        }
    }

    /**
     * Reposts itself through updateProgress every 500 ms, so one removeCallbacks call stops the
     * whole loop.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress(ActivitySongListOfAllSong.this);
        }
    };

    /**
     * Static helper working on the given activity's fields. If the player is released or in an
     * invalid state, getCurrentPosition throws, the trace is printed, and the loop ends because
     * nothing is reposted.
     */
    public static void updateProgress(ActivitySongListOfAllSong activity) {
        try {
            activity.progressSeekBar.setProgress(activity.mediaPlayer.getCurrentPosition());
            activity.currentTimeText.setText(activity.formatTime(activity.mediaPlayer.getCurrentPosition()));
            activity.handler.postDelayed(activity.progressUpdater, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * After release the player can't be used again. Any updateProgress call still pending then
     * throws and ends the loop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
        mAudioManager.abandonAudioFocus(this);
    }

    /**
     * Pauses but keeps the prepared source and its position. Both play icons switch to the play
     * image to match.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();

                playButton.setImageResource(R.mipmap.playerplay);
                miniPlayButton.setImageResource(R.mipmap.playerplay);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Logs a screen_view analytics event each time the screen comes to the front. Any failure here
     * is ignored.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "List Song Activity");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "List Song Activity");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception e) {

        }
    }

    /**
     * Keeps its own copy of the list it is given, so later changes to Constants.AlSongList don't
     * change rows already shown. When a row starts playing, songList is set to this copy.
     */
    public class SongListAdapter extends ArrayAdapter<model_lesson> {

        public ArrayList<model_lesson> items;

        public SongListAdapter(Context context, int textViewResourceId, ArrayList<model_lesson> items) {
            super(context, textViewResourceId, items);
            this.items = new ArrayList<model_lesson>();
            this.items.addAll(items);
        }

        /**
         * Holds one row's views for its click listeners. A new holder is built on every getView
         * call rather than being stored on the row as a tag.
         */
        private class SongRowViewHolder {
            TextView titleView;
            ImageView playButton;
            ImageView saveButton;
            ImageView shareButton;
            ImageView cellImage;
            ImageView musicIcon;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final SongRowViewHolder holder;
            final View rowView;

            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflates a new row every time and ignores the recycled convertView, so no state from
            // an earlier row carries over.
            convertView = inflater.inflate(R.layout.layout_list_item, null);

            holder = new SongRowViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.imgview);

            holder.playButton = (ImageView) convertView.findViewById(R.id.btn_play);
            holder.shareButton = (ImageView) convertView.findViewById(R.id.share);
            holder.saveButton = (ImageView) convertView.findViewById(R.id.save);
            holder.musicIcon = (ImageView) convertView.findViewById(R.id.music);
            holder.cellImage = (ImageView) convertView.findViewById(R.id.img_cell);
            TextView subtitle = (TextView) convertView.findViewById(R.id.subtitle);
            // Share, save and delete start hidden; only the playing row shows share again below.
            holder.shareButton.setVisibility(View.GONE);
            holder.saveButton.setVisibility(View.GONE);
            ImageView deleteButton = (ImageView) convertView.findViewById(R.id.imgdeletee);
            deleteButton.setVisibility(View.GONE);
            // Icons repeat in a cycle of ten by position, and positions 0 and 6 look the same. For
            // example, position 13 gives 3, so play4 and headphone4.
            switch (position % 10) {
                case 0:
                    holder.playButton.setImageResource(R.mipmap.l_play);
                    holder.musicIcon.setImageResource(R.mipmap.headphone1);
                    break;
                case 1:
                    holder.playButton.setImageResource(R.mipmap.play2);
                    holder.musicIcon.setImageResource(R.mipmap.music);
                    break;
                case 2:
                    holder.playButton.setImageResource(R.mipmap.play3);
                    holder.musicIcon.setImageResource(R.mipmap.headphone3);
                    break;
                case 3:
                    holder.playButton.setImageResource(R.mipmap.play4);
                    holder.musicIcon.setImageResource(R.mipmap.headphone4);
                    break;
                case 4:
                case 10:
                    holder.playButton.setImageResource(R.mipmap.play5);
                    holder.musicIcon.setImageResource(R.mipmap.headphone5);
                    break;
                case 5:
                    holder.playButton.setImageResource(R.mipmap.play6);
                    holder.musicIcon.setImageResource(R.mipmap.headphone6);
                    break;
                case 6:
                    holder.playButton.setImageResource(R.mipmap.l_play);
                    holder.musicIcon.setImageResource(R.mipmap.headphone1);
                    break;
                case 7:
                    holder.playButton.setImageResource(R.mipmap.play2);
                    holder.musicIcon.setImageResource(R.mipmap.music);
                    break;
                case 8:
                    holder.playButton.setImageResource(R.mipmap.play3);
                    holder.musicIcon.setImageResource(R.mipmap.headphone3);
                    break;
                case 9:
                    holder.playButton.setImageResource(R.mipmap.play4);
                    holder.musicIcon.setImageResource(R.mipmap.headphone4);
                    break;
            }

            // The highlight is drawn only while the player is playing, and only if the tab has
            // never been switched or this list belongs to the tab that is playing. For example,
            // with Hindi row 2 playing and English open, playingTab 1 differs from selectedTab 2,
            // so English row 2 looks normal.
            if (!tabChanged || playingTab == selectedTab) {
                if (mediaPlayer.isPlaying()) {
                     ImageView faIcon = null;
                    if (position == playingIndex) {
                        holder.playButton.setImageResource(R.mipmap.l_pause);
                        holder.shareButton.setVisibility(View.VISIBLE);
                        holder.musicIcon.setVisibility(View.GONE);
                        faIcon = holder.cellImage;

                    } else {
                        holder.cellImage.setVisibility(View.GONE);
                        holder.shareButton.setVisibility(View.GONE);
                        faIcon = holder.musicIcon;
                    }
                    faIcon.setVisibility(View.VISIBLE);
                }
            }
            rowView = convertView;
            // Requests focus, records the tap time for the focus-loss guard, and sets both play
            // icons to pause before anything loads. Tapping the song already playing in the same
            // tab only reopens the panel; any other tap resets the player and runs
            // PrepareSongTask.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageView faIcon = null;
                    ImageView ShareIcon = null;

                    try {
                        mAudioManager.requestAudioFocus(ActivitySongListOfAllSong.this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                    } catch (Exception e) {

                    }
                    mLastClickTime = System.currentTimeMillis();
                    playButton.setImageResource(R.mipmap.playerpause);
                    miniPlayButton.setImageResource(R.mipmap.playerpause);
                    try {
                        if (mediaPlayer.isPlaying()) {
                            if (position == playingIndex && playingTab == selectedTab) {
                                playerPanel.setVisibility(View.VISIBLE);
                                Animation slideUpIn = AnimationUtils.loadAnimation(ActivitySongListOfAllSong.this, R.anim.slideup);
                                playerView.startAnimation(slideUpIn);
                            } else {
                                playingTab = selectedTab;
                                faIcon = holder.cellImage;
                                ShareIcon = holder.shareButton;
                                faIcon.setVisibility(View.VISIBLE);
                                ShareIcon.setVisibility(View.VISIBLE);
                                holder.musicIcon.setVisibility(View.GONE);
                                playingIndex = position;
                                songAdapter.notifyDataSetChanged();
                                // Returns the player to idle so that PrepareSongTask can call
                                // setDataSource, which throws on a player that is still playing.
                                mediaPlayer.reset();


                                // Stops the old progress loop before the new task starts its own.
                                handler.removeCallbacks(progressUpdater);
                                PrepareSongTask task = new PrepareSongTask();
                                task.execute(items.get(position).getDes());
                                // Makes selectedPosition refer to this tab's list even after the
                                // user switches tabs and a new adapter is loaded.
                                songList = items;
                                selectedPosition = position;
                                songNameText.setText(items.get(position).getTitle());
                                miniPlayerName.setText(items.get(position).getTitle());
                                playerPanel.setVisibility(View.VISIBLE);
                                miniPlayerView.setVisibility(View.VISIBLE);
                                Animation slideUpIn = AnimationUtils.loadAnimation(ActivitySongListOfAllSong.this, R.anim.slideup);
                                playerView.startAnimation(slideUpIn);
                            }
                        } else {
                            // Reached when nothing is playing, whether never started, paused or
                            // failed. The tapped song is always loaded fresh, so tapping a paused
                            // song restarts it from the beginning.
                            playingTab = selectedTab;
                            faIcon = holder.cellImage;
                            ShareIcon = holder.shareButton;
                            faIcon.setVisibility(View.VISIBLE);
                            ShareIcon.setVisibility(View.VISIBLE);
                            holder.musicIcon.setVisibility(View.GONE);
                            holder.playButton.setImageResource(R.mipmap.l_pause);

                            faIcon.setVisibility(View.VISIBLE);
                            mediaPlayer.reset();
                            songAdapter.notifyDataSetChanged();


                            handler.removeCallbacks(progressUpdater);
                            PrepareSongTask task = new PrepareSongTask();
                            task.execute(items.get(position).getDes());
                            songList = items;
                            selectedPosition = position;
                            playingIndex = position;
                            songNameText.setText(items.get(position).getTitle());
                            miniPlayerName.setText(items.get(position).getTitle());
                            playerPanel.setVisibility(View.VISIBLE);
                            miniPlayerView.setVisibility(View.VISIBLE);
                            Animation slideUpIn = AnimationUtils.loadAnimation(ActivitySongListOfAllSong.this, R.anim.slideup);
                            playerView.startAnimation(slideUpIn);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            holder.titleView.setText(items.get(position).getTitle());
            holder.saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Queues the song URL with the system DownloadManager using a request with
                    // default settings.
                    String url = items.get(position).getDes();
                    DownloadManager.Request request1 = new DownloadManager.Request(Uri.parse(url));

                    DownloadManager manager1 = (DownloadManager) getSystemService(Activity.DOWNLOAD_SERVICE);
                    manager1.enqueue(request1);
                    Toast.makeText(ActivitySongListOfAllSong.this, "start Downloading..", Toast.LENGTH_SHORT).show();
                }
            });
            // Shares the MP3 if it exists, otherwise downloads it first. The file name comes from
            // songList at selectedPosition, which the row tap set to this row when it started
            // playing. Both shareReady branches send the same intent.
            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String beforeShare = items.get(position).getDes();

                        File fileWithinMyDir;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            fileWithinMyDir = new File(getExternalFilesDir(""), songList.get(selectedPosition).getTitle() + ".mp3");
                        } else {
                            fileWithinMyDir = new File(Environment.getExternalStorageDirectory().toString(), songList.get(selectedPosition).getTitle() + ".mp3");
                        }
                        if (fileWithinMyDir.exists()) {
                            if (!shareReady) {
                                shareReady = true;

                                Uri uriToImage = FileProvider.getUriForFile(ActivitySongListOfAllSong.this, getPackageName() + ".provider", fileWithinMyDir);
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
                                shareIntent.setType("audio/*");
                                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.talnedor.songmaker");
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                startActivity(Intent.createChooser(shareIntent, "Share audio File"));
                            } else {

                                Uri uriToImage = FileProvider.getUriForFile(ActivitySongListOfAllSong.this, getPackageName() + ".provider", fileWithinMyDir);
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
                                shareIntent.setType("audio/*");
                                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.talnedor.songmaker");
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                startActivity(Intent.createChooser(shareIntent, "Share audio File"));
                            }
                        } else {
                            // DownloadSongTask takes the file name from selectedPosition and the
                            // bytes from this row's URL, so both refer to the playing row.
                            DownloadSongTask url = new DownloadSongTask();
                            url.execute(items.get(position).getDes());
                        }


                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });

            return convertView;

        }
    }

    /**
     * Shows the progress popup and asks Constants for the song list of the given language. On
     * success a new adapter built from Constants.AlSongList replaces the old one; on error the
     * connection popup appears and the previous adapter stays.
     */
    public void loadSongs(String lang) {
        loadpopup.getLoadPopup().showprogress(ActivitySongListOfAllSong.this);
        Constants.getsongslist(new Constants.MyCallback() {
            @Override
            public void callbackCall(boolean error) {
                loadpopup.getLoadPopup().hideprogress();
                // songList stays the list of the song playing: share, next and previous index into it
                if (error==false) {
                    // layout_list_item1 only goes to the base class; getView inflates every row
                    // from layout_list_item.
                    songAdapter = new SongListAdapter(ActivitySongListOfAllSong.this, R.layout.layout_list_item1, Constants.AlSongList);
                    songListView.setAdapter(songAdapter);
                } else {
                  loadpopup.getLoadPopup().showconnectionpopup(ActivitySongListOfAllSong.this);
                }

            }
        }, lang);
    }
}
