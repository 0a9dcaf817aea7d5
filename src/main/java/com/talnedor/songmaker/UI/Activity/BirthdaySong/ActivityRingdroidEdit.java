/*
 * onCreate sets up the views, hands the timer text to an EditProgressListener and starts the
 * MediaRecorder. A Handler ticker reports elapsed seconds every 100 ms, and when the listener
 * answers false, stopRecording(true) sets the file's URI as the RESULT_OK data; back, or a failed
 * start, finishes with no result. The recorder and ticker are torn down in stopRecording and again
 * in onDestroy.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.Home.MyAppBaseActivity;

import java.io.File;

import app.listeners.EditProgressListener;
import app.listeners.HeartbeatClickListener;

/**
 * Records the user's voice (started with data "record" for result 1 by ActivitySongSelectSong).
 * Recording starts at once; the heart button stops it, and the recording's file comes back as the
 * result's data.
 */
public class ActivityRingdroidEdit extends MyAppBaseActivity {
    @BindView(R.id.TvTitle)
    public TextView TvTitle;

    public View heartView;
    public View overlayView;
    // true while recording; the heart button sets it to false, which ends the recording
    public boolean mIsPlaying = false;
    public long lastUpdateTime = 0;
    public double lastProgress = 0;
    /**
     * Start in ms from getCurrentTime, so elapsed time ignores wall-clock changes.
     */
    public long startTime;
    public MediaRecorder recorder;
    public File recordFile;
    public EditProgressListener progressListener;
    public Handler handler = new Handler();

    /**
     * Runs on the main thread's Handler; e.g. 2500 ms after the start it reports 2.5 seconds.
     */
    public Runnable recordTicker = new Runnable() {
        @Override
        public void run() {
            if (progressListener.reportProgress((getCurrentTime() - startTime) / 1000.0)) {
                handler.postDelayed(recordTicker, 100);
            } else {
                stopRecording(true);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringdroid_edit);
        ButterKnife.bind(this);
        TvTitle.setText("Record Your Voice");
        heartView = findViewById(R.id.imgheart);
        overlayView = findViewById(R.id.rloverlay);
        heartView.setOnClickListener(new HeartbeatClickListener(this));
        progressListener = new EditProgressListener(this, (TextView) findViewById(R.id.txttimer));
        startRecording();
    }

    public long getCurrentTime() {
        // nanoTime is monotonic, and dividing by 1,000,000 gives milliseconds.
        return System.nanoTime() / 1000000;
    }

    public void startRecording() {
        // API 30 and up uses the app's external files dir, older versions the shared storage root;
        // each recording overwrites record.m4a.
        File dir = new File(Build.VERSION.SDK_INT >= 30 ? getExternalFilesDir("").getAbsolutePath()
                : Environment.getExternalStorageDirectory().getAbsolutePath(), "Birthdaysongs");
        dir.mkdirs();
        recordFile = new File(dir, "record.m4a");
        try {
            recorder = new MediaRecorder();
            // MediaRecorder requires this order: source, format, encoder, output file, prepare,
            // then start; calls out of order throw.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Can't record audio", Toast.LENGTH_SHORT).show();
            // Stopping releases the half-set recorder and finishes without setting a result, so
            // the caller gets RESULT_CANCELED.
            stopRecording(false);
            return;
        }
        mIsPlaying = true;
        startTime = getCurrentTime();
        // The first tick runs at once, then every 100 ms.
        handler.post(recordTicker);
    }

    // Ends the recording; with save, the recording's file is the result.
    public void stopRecording(boolean save) {
        mIsPlaying = false;
        // Removing the ticker first keeps a pending tick from calling stopRecording again.
        handler.removeCallbacks(recordTicker);
        if (recorder != null) {
            try {
                // stop() throws when no valid audio was recorded, e.g. when stopped right after
                // starting; the result is then not set.
                recorder.stop();
            } catch (Exception e) {
                save = false;
            }
            recorder.release();
            recorder = null;
        }
        if (save) {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(recordFile)));
        }
        finish();
    }

    @OnClick(R.id.Imgback)
    public void callonback() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back discards the recording, since no result is set.
        stopRecording(false);
    }

    @Override
    public void onDestroy() {
        // Covers an activity destroyed without stopRecording, such as by a configuration change or
        // the system.
        handler.removeCallbacks(recordTicker);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}
