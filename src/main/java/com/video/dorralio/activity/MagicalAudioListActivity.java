/*
 * Searches device storage in the background for .mp3 files whose names contain one of two
 * birthday-song phrases, and lists them in a RecyclerView together with their durations. onCreate
 * reads the requested duration from the intent and starts ScanAudioTask. Its background step walks
 * the directory tree through scanAudioFiles, which appends to the shared audioList. Its
 * main-thread step then shows either the list or the empty view and attaches the adapter. The
 * screen has one MediaPlayer, which is paused in onPause and released in onDestroy.
 */
package com.video.dorralio.activity;

import app.adapter.AudioListAdapter;

import app.ads.NativeAdHelper;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.songmaker.R;
import com.video.dorralio.fragment.AudioCutBottomFragment;
import com.video.dorralio.modalclass.AudioClass;

import config.AppConfig;

import java.io.File;
import java.util.ArrayList;

public class MagicalAudioListActivity extends AppCompatActivity {

    /**
     * Created once for the whole screen; it is released in onDestroy and can't be used after that.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public AudioListAdapter adapter;
    public AudioClass selectedAudio;
    public RecyclerView audioRecycler;
    public LinearLayout loadingLayout;
    public RelativeLayout noAudioView;
    public AudioCutBottomFragment cutBottomFragment;

    /**
     * Both start at -1, which is outside any list index.
     */
    public int playingPosition = -1;
    public int selectedPosition = -1;

    /**
     * The default of 22 is replaced in onCreate by the "DURATION" extra, which gives 0 when the
     * extra is missing.
     */
    public int duration = 22;

    public ArrayList<AudioClass> audioList = new ArrayList<>();
    public Handler handler = new Handler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.magicalaudiolist_activity);

        getApplicationContext();

        loadingLayout = findViewById(R.id.Llloading);
        noAudioView = findViewById(R.id.no_audio_view);

        RelativeLayout stoke_back = findViewById(R.id.ib_icon_back_audio);
        stoke_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        audioRecycler = findViewById(R.id.rv_audio_list);

        duration = getIntent().getIntExtra("DURATION", 0);

        audioRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        cutBottomFragment = new AudioCutBottomFragment();

        // The scan starts after the layout manager is set; the adapter is attached only when the
        // scan finishes.
        new ScanAudioTask().execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        mediaPlayer.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
    }

    /**
     * Fills audioList off the main thread; AsyncTask runs onPostExecute on the main thread after
     * doInBackground returns, so the list is complete before the adapter reads it.
     */
    public class ScanAudioTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(String... params) {
            try {
                File baseDir;
                // From Android R on, only the app's own external files directory is scanned; on
                // older versions the scan covers the whole external storage root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    baseDir = new File(getExternalFilesDir("").getAbsolutePath());
                } else {
                    baseDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
                }
                // Any exception is dropped, and onPostExecute still runs with whatever audioList
                // holds by then.
                scanAudioFiles(baseDir);
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        public void onPostExecute(String msg) {
            loadingLayout.setVisibility(View.GONE);
            try {
                // A non-empty list shows the recycler and, if ads are enabled, a native ad; an
                // empty list shows noAudioView and no ad.
                if (audioList != null && audioList.size() >= 1) {
                    audioRecycler.setVisibility(View.VISIBLE);
                    noAudioView.setVisibility(View.GONE);
                    if (!AppConfig.adsDisabled) {
                        NativeAdHelper.showNativeAd(MagicalAudioListActivity.this, (FrameLayout) findViewById(R.id.framSmall), (RelativeLayout) findViewById(R.id.rlBanner), false, 1);
                    }
                } else {
                    audioRecycler.setVisibility(View.GONE);
                    noAudioView.setVisibility(View.VISIBLE);
                }
                // The adapter is attached in both cases, including when the list is empty.
                adapter = new AudioListAdapter(MagicalAudioListActivity.this, audioList);
                audioRecycler.setAdapter(adapter);
            } catch (Exception e) {

            }
        }

    }

    /**
     * Recursively walks directory depth first and adds a matching AudioClass to audioList for each
     * qualifying file.
     */
    public void scanAudioFiles(File directory) {
        try {
            // listFiles returns null for a path that is not a directory or can't be read, and such
            // a path is skipped.
            File[] listFiles = directory.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                for (File file : listFiles){
                    if (file.isDirectory()) {
                        scanAudioFiles(file);
                    } else if (file.getName().endsWith(".mp3")) {
                        // The name is matched case-sensitively, and the phrase is removed but the
                        // extension kept, e.g. "Birthday Song of Party.mp3" becomes "Party.mp3".
                        if (file.getName().contains("Birthday Song of ")) {
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            try {
                                retriever.setDataSource(file.getAbsolutePath());
                                // The duration metadata is in milliseconds; if it is missing or
                                // not a number, the exception is caught and the file is left out.
                                int duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                                String name = file.getName().replace("Birthday Song of ", "");
                                AudioClass audioClass = new AudioClass(name, file.getAbsolutePath(), duration, null, "Birthday Song With Name");
                                audioList.add(audioClass);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // The retriever is released even when reading the metadata fails.
                                retriever.release();
                            }
                        }
                        // This is a separate check rather than an else-if, so a name that contains
                        // both phrases is added twice, once for each phrase.
                        if (file.getName().contains("Birthday Song with ")) {
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            try {
                                retriever.setDataSource(file.getAbsolutePath());
                                int duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                                String name = file.getName().replace("Birthday Song with ", "");
                                AudioClass audioClass = new AudioClass(name, file.getAbsolutePath(), duration, null, "Birthday Song With Name");
                                audioList.add(audioClass);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                retriever.release();
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
