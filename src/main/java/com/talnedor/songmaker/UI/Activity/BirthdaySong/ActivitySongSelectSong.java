/*
 * Shows a fixed list of three bundled birthday tracks and lets the user preview each one with a
 * play/pause button on its row. Tapping the row itself, with audio permissions held, saves the
 * chosen row and starts the voice-recording step. Previews use the single mediaPlayer field, which
 * playSong recreates for selectedIndex. The adapter redraws every row from mediaPlayer.isPlaying()
 * and selectedIndex, so both must be set before notifyDataSetChanged. Audio focus is requested for
 * each preview, a full focus loss pauses it, and focus is abandoned in onDestroy. Permission
 * refusals are handled in onRequestPermissionsResult. The recorder's result returns through
 * onActivityResult, which stores the recording path and opens the created-song list.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ads.AdLoader;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdHelper;
import app.listeners.CrashReportHandler;

import com.talnedor.songmaker.Data.model_lesson;
import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.Home.MyAppBaseActivity;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.video.dorralio.MyApplication;

import java.util.ArrayList;
import java.util.Collections;

public class ActivitySongSelectSong extends MyAppBaseActivity implements AudioManager.OnAudioFocusChangeListener {
    @BindView(R.id.TvTitle)
    public TextView TvTitle;
    @BindView(R.id.Tvblink)
    public TextView Tvblink;
    @BindView(R.id.listview)
    public ListView listview;
    /**
     * Parallel to songRawIds: index i of one pairs with index i of the other. selectedIndex
     * indexes songRawIds in playSong while rows are built from these titles, so both arrays must
     * keep the same length and order.
     */
    public String[] songTitles = {"Birthday Song", "Happy Birthday To You", "Remix Song Of Happy Birthday"};
    public int[] songRawIds = {R.raw.happy1, R.raw.girl_wish1, R.raw.remix1};
    public AudioManager audioManager;
    public SongAdapter adapter = null;
    public ArrayList<model_lesson> songList = new ArrayList<>();
    /**
     * Row whose preview is current. It defaults to 0 and is set by the play button before playSong
     * runs; getView compares each row position to it.
     */
    public int selectedIndex;
    /**
     * Holds the "checkreadwrite" flag read and written in onRequestPermissionsResult.
     */
    public SharedPreferences prefs;
    /**
     * Starts as an unprepared player so getView's isPlaying() call returns false before any
     * preview; playSong replaces it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Cycles 0..3: each play-button click increments it and a value of 4 resets to 0, so the
     * fourth click leaves 0.
     */
    public int clickCount = 0;
    /**
     * Time of the last playSong call; onAudioFocusChange ignores a full focus loss arriving within
     * 1000 ms of it.
     */
    public long lastClickTime = System.currentTimeMillis();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selsectsong);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        prefs = getSharedPreferences("permispref", MODE_PRIVATE);

        TvTitle.setText("Select Birthday Song");
        Tvblink.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink));
        mediaPlayer = new MediaPlayer();

        // One model_lesson per title, with only the title set; the row position later maps back to
        // songRawIds.
        for (int i = 0; i < songTitles.length; i++) {
            model_lesson ml = new model_lesson();
            ml.setTitle(songTitles[i]);
            songList.add(ml);
        }
        // The adapter keeps its own copy of songList, so the row count is fixed here.
        adapter = new SongAdapter(this, R.layout.layout_list_item, songList);
        listview.setAdapter(adapter);
        // Ads appear only while no ad purchase is recorded: a native ad when MyApplication enables
        // it, otherwise a banner.
        if (!PrefPurchaseUtil.isAdPurchaseFound(this)) {
            if (MyApplication.isNativeAdEnabled())
                NativeAdHelper.showNativeAd(this, (FrameLayout) findViewById(R.id.framSmall), (RelativeLayout) findViewById(R.id.rlBanner), false, 1);
            else {
                RelativeLayout rl = findViewById(R.id.cardBAnner);
                AdLoader.getInstance().loadBanner(this, (FrameLayout) findViewById(R.id.admobframeBanner), rl);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SharedPreferences.Editor edit;
        try {
            // Success needs the first two results granted and, below API 33, the third as well.
            // This matches the order the row click requests: READ_MEDIA_AUDIO and RECORD_AUDIO
            // from 33, otherwise WRITE, READ and RECORD_AUDIO. On success the flow drops to
            // setting checkreadwrite.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && (Build.VERSION.SDK_INT >= 33 || grantResults[2] == PackageManager.PERMISSION_GRANTED)) {
                edit = prefs.edit();
            } else {
                boolean showRationale;
                String message;
                // On refusal, asks whether the system would still show a rationale for this API
                // level's permissions; the dialog text differs by level too.
                if (Build.VERSION.SDK_INT >= 33) {
                    showRationale = ActivityCompat.shouldShowRequestPermissionRationale(ActivitySongSelectSong.this, Manifest.permission.READ_MEDIA_AUDIO) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(ActivitySongSelectSong.this, Manifest.permission.RECORD_AUDIO);
                    message = "Allow storage permission to use functionality\n\nGoto Permissions > Allow";
                } else {
                    showRationale = ActivityCompat.shouldShowRequestPermissionRationale(ActivitySongSelectSong.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(ActivitySongSelectSong.this, Manifest.permission.RECORD_AUDIO);
                    message = "Allow permission to use functionality";
                }
                if (!showRationale) {
                    // Once the permissions were granted or explained before, a refusal points the user to the app settings.
                    if (!prefs.getBoolean("checkreadwrite", false)) {
                        // A refusal with no rationale while the flag is still unset returns
                        // silently, with no dialog and the flag left unset.
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Permission specified");
                    builder.setMessage(message);

                    DialogInterface.OnClickListener allowListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // Targets this app's own details page in system settings, where
                            // permissions can be switched on by hand.
                            intent.setData(Uri.fromParts("package", ActivitySongSelectSong.this.getPackageName(), null));
                            startActivity(intent);
                        }
                    };

                    builder.setPositiveButton("Allow", allowListener);
                    builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
                    builder.show();
                    return;
                }
                // While a rationale is still possible, the flag is set, so a later refusal without
                // rationale leads to the settings dialog.
                edit = prefs.edit();
            }
            edit.putBoolean("checkreadwrite", true);
            edit.apply();
        } catch (Exception e) {

        }
    }


    @OnClick(R.id.Imgback)
    public void callonback() {
        onBackPressed();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Both permanent and transient gains broadcast a "pause" command on the music-service
        // action; other non-loss changes, such as a transient loss, do nothing.
        if (focusChange != AudioManager.AUDIOFOCUS_LOSS) {
            if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                try {
                    Intent i = new Intent("com.android.music.musicservicecommand");
                    i.putExtra("command", "pause");
                    sendBroadcast(i);
                } catch (Exception e) {

                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) {
                try {
                    Intent i = new Intent("com.android.music.musicservicecommand");
                    i.putExtra("command", "pause");
                    sendBroadcast(i);
                } catch (Exception e) {
                }
            }
        } else if (System.currentTimeMillis() - lastClickTime < 1000) {
            // A full loss less than 1000 ms after playSong is ignored; e.g. playSong at t=5000 and
            // a loss at t=5600 returns here, while one at t=6200 pauses.
            return;
        } else {
            try {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        // Only pauses, so the player is kept for the next playSong, which releases
                        // it.
                        mediaPlayer.pause();
                    }
                }
            } catch (Exception e) {
            }
            try {
                // Redraws the rows so the paused row drops its pause icon and highlight, since
                // getView reads isPlaying().
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Frees the preview player when the screen is destroyed.
            mediaPlayer.release();
        } catch (Exception e) {
        }
        try {
            // Removes this activity as focus listener so no further focus callbacks reach it.
            audioManager.abandonAudioFocus(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Logs a screen_view analytics event each time the screen resumes.
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Select Birthday Song Activity");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Select Birthday Song Activity");
            FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception e) {
        }
    }


    /**
     * Replaces the player with one for songRawIds[selectedIndex], starts it and redraws the list;
     * callers must set selectedIndex first.
     */
    public void playSong() {
        // A one-element array, starting true, that gives the completion listener a mutable flag it
        // shares with this call.
        boolean[] completionFlag = {true};
        try {
            // The previous player is released before a new one is created, so only one preview
            // plays at a time.
            mediaPlayer.release();
        } catch (Exception e) {
        }
        // Stamped before the focus request, so a focus loss right after starting is ignored by
        // onAudioFocusChange.
        lastClickTime = System.currentTimeMillis();
        try {
            // Asks for long-term focus on the music stream, with this activity as listener.
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {
        }
        try {
            // MediaPlayer.create prepares the raw resource, so start can follow directly.
            mediaPlayer = MediaPlayer.create(this, songRawIds[selectedIndex]);
            mediaPlayer.start();
            // The redraw marks the row for selectedIndex with the pause icon and highlight and
            // resets all other rows.
            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The completion listener is attached after start, to whichever player the field holds.
        mediaPlayer.setOnCompletionListener(new SelectSongCompletionListener(this, completionFlag));
    }

    /**
     * Row views for the song list; getCount uses its own copy of the items, so later changes to
     * songList do not change the row count.
     */
    public class SongAdapter extends ArrayAdapter<model_lesson> {

        public ArrayList<model_lesson> songs;

        public SongAdapter(Context context, int resource, ArrayList<model_lesson> items) {
            super(context, resource, items);
            songs = new ArrayList<>();
            songs.addAll(items);
        }

        @Override
        public int getCount() {
            return songs.size();
        }

        @Override
        public View getView(final int position, View v, ViewGroup parent) {
            View view;
            LayoutInflater vi = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.layout_list_item, null);

            ViewHolder viewHolder = new ViewHolder();
            viewHolder.titleView = (TextView) view.findViewById(R.id.title);
            TextView detailsTextView = (TextView) view.findViewById(R.id.subtitle);
            ImageView imgview = (ImageView) view.findViewById(R.id.imgview);
            viewHolder.playButton = (ImageView) view.findViewById(R.id.btn_play);
            viewHolder.cellImage = view.findViewById(R.id.img_cell);
            viewHolder.musicIcon = view.findViewById(R.id.music);

            ImageView imgdeletee = view.findViewById(R.id.imgdeletee);
            // Rows here can never be deleted, so the delete icon is always hidden.
            imgdeletee.setVisibility(View.GONE);

            // Only the selected row of a playing preview gets the pause icon and highlight; each
            // other row is reset to its idle look.
            if (mediaPlayer.isPlaying()) {
                if (position == selectedIndex) {
                    viewHolder.playButton.setImageResource(R.mipmap.l_pause);
                    viewHolder.cellImage.setVisibility(View.VISIBLE);

                } else {
                    viewHolder.cellImage.setVisibility(View.GONE);
                    // Idle icons repeat by position % 10: 0 and 6, 1 and 7, 2 and 8, and 3 and 9
                    // share a pair; e.g. row 2 gets play3 with headphone3.
                    if (position % 10 == 0) {
                        viewHolder.playButton.setImageResource(R.mipmap.l_play);
                        viewHolder.musicIcon.setImageResource(R.mipmap.headphone1);
                    } else if (position % 10 == 1) {
                        viewHolder.playButton.setImageResource(R.mipmap.play2);
                        viewHolder.musicIcon.setImageResource(R.mipmap.music);
                    } else if (position % 10 == 2) {
                        viewHolder.playButton.setImageResource(R.mipmap.play3);
                        viewHolder.musicIcon.setImageResource(R.mipmap.headphone3);
                    } else if (position % 10 == 3) {
                        viewHolder.playButton.setImageResource(R.mipmap.play4);
                        viewHolder.musicIcon.setImageResource(R.mipmap.headphone4);
                    } else if (position % 10 == 4) {
                        viewHolder.playButton.setImageResource(R.mipmap.play5);
                        viewHolder.musicIcon.setImageResource(R.mipmap.headphone5);
                    } else if (position % 10 == 5) {
                        viewHolder.playButton.setImageResource(R.mipmap.play6);
                        viewHolder.musicIcon.setImageResource(R.mipmap.headphone6);
                    } else if (position % 10 == 6) {
                        viewHolder.playButton.setImageResource(R.mipmap.l_play);
                        viewHolder.musicIcon.setImageResource(R.mipmap.headphone1);                    } else if (position % 10 == 7) {
                        viewHolder.playButton.setImageResource(R.mipmap.play2);
                        viewHolder.musicIcon.setImageResource(R.mipmap.music);
                    } else if (position % 10 == 8) {
                        viewHolder.playButton.setImageResource(R.mipmap.play3);
                        viewHolder.musicIcon.setImageResource(R.mipmap.headphone3);
                    } else if (position % 10 == 9) {
                        viewHolder.playButton.setImageResource(R.mipmap.play4);
                        viewHolder.musicIcon.setImageResource(R.mipmap.headphone4);
                    }else if (position % 10 == 10) {
                        viewHolder.playButton.setImageResource(R.mipmap.play5);
                        viewHolder.musicIcon.setImageResource(R.mipmap.headphone5);
                    }
                }
            } else {
                // With nothing playing, every row is drawn idle with the same position-based
                // icons.
                viewHolder.cellImage.setVisibility(View.GONE);
                if (position % 10 == 0) {
                    viewHolder.playButton.setImageResource(R.mipmap.l_play);
                    viewHolder.musicIcon.setImageResource(R.mipmap.headphone1);
                } else if (position % 10 == 1) {
                    viewHolder.playButton.setImageResource(R.mipmap.play2);
                    viewHolder.musicIcon.setImageResource(R.mipmap.music);
                } else if (position % 10 == 2) {
                    viewHolder.playButton.setImageResource(R.mipmap.play3);
                    viewHolder.musicIcon.setImageResource(R.mipmap.headphone3);
                } else if (position % 10 == 3) {
                    viewHolder.playButton.setImageResource(R.mipmap.play4);
                    viewHolder.musicIcon.setImageResource(R.mipmap.headphone4);
                } else if (position % 10 == 4) {
                    viewHolder.playButton.setImageResource(R.mipmap.play5);
                    viewHolder.musicIcon.setImageResource(R.mipmap.headphone5);
                } else if (position % 10 == 5) {
                    viewHolder.playButton.setImageResource(R.mipmap.play6);
                    viewHolder.musicIcon.setImageResource(R.mipmap.headphone6);
                } else if (position % 10 == 6) {
                    viewHolder.playButton.setImageResource(R.mipmap.l_play);
                    viewHolder.musicIcon.setImageResource(R.mipmap.headphone1);                  } else if (position % 10 == 7) {
                    viewHolder.playButton.setImageResource(R.mipmap.play2);
                    viewHolder.musicIcon.setImageResource(R.mipmap.music);
                } else if (position % 10 == 8) {
                    viewHolder.playButton.setImageResource(R.mipmap.play3);
                    viewHolder.musicIcon.setImageResource(R.mipmap.headphone3);
                } else if (position % 10 == 9) {
                    viewHolder.playButton.setImageResource(R.mipmap.play4);
                    viewHolder.musicIcon.setImageResource(R.mipmap.headphone4);
                }else if (position % 10 == 10) {
                    viewHolder.playButton.setImageResource(R.mipmap.play5);
                    viewHolder.musicIcon.setImageResource(R.mipmap.headphone5);
                }
            }
            // Play-button click: tapping the row that is playing stops it; any other tap selects
            // this row and starts its preview.
            viewHolder.playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCount++;
                    if (clickCount == 4) {
                        clickCount = 0;
                    }

                    // Only the selected row counts as playing, since the player holds a single
                    // track.
                    if (mediaPlayer.isPlaying()) {
                        if (position == selectedIndex) {
                            if (position % 10 == 0) {
                                viewHolder.playButton.setImageResource(R.mipmap.l_play);
                                viewHolder.musicIcon.setImageResource(R.mipmap.headphone1);
                            } else if (position % 10 == 1) {
                                viewHolder.playButton.setImageResource(R.mipmap.play2);
                                viewHolder.musicIcon.setImageResource(R.mipmap.music);
                            } else if (position % 10 == 2) {
                                viewHolder.playButton.setImageResource(R.mipmap.play3);
                                viewHolder.musicIcon.setImageResource(R.mipmap.headphone3);
                            } else if (position % 10 == 3) {
                                viewHolder.playButton.setImageResource(R.mipmap.play4);
                                viewHolder.musicIcon.setImageResource(R.mipmap.headphone4);
                            } else if (position % 10 == 4) {
                                viewHolder.playButton.setImageResource(R.mipmap.play5);
                                viewHolder.musicIcon.setImageResource(R.mipmap.headphone5);
                            } else if (position % 10 == 5) {
                                viewHolder.playButton.setImageResource(R.mipmap.play6);
                                viewHolder.musicIcon.setImageResource(R.mipmap.headphone6);
                            } else if (position % 10 == 6) {
                                viewHolder.playButton.setImageResource(R.mipmap.l_play);
                                viewHolder.musicIcon.setImageResource(R.mipmap.headphone1);
                            } else if (position % 10 == 7) {
                                viewHolder.playButton.setImageResource(R.mipmap.play2);
                                viewHolder.musicIcon.setImageResource(R.mipmap.music);
                            } else if (position % 10 == 8) {
                                viewHolder.playButton.setImageResource(R.mipmap.play3);
                                viewHolder.musicIcon.setImageResource(R.mipmap.headphone3);
                            } else if (position % 10 == 9) {
                                viewHolder.playButton.setImageResource(R.mipmap.play4);
                                viewHolder.musicIcon.setImageResource(R.mipmap.headphone4);
                            } else if (position % 10 == 10) {
                                viewHolder.playButton.setImageResource(R.mipmap.play5);
                                viewHolder.musicIcon.setImageResource(R.mipmap.headphone5);
                            }
                            // Restores this row's idle look at once, without waiting for a redraw.
                            viewHolder.cellImage.setVisibility(View.GONE);
                            selectedIndex = position;
                            try {
                                // stop makes isPlaying false, so the next redraw shows every row
                                // idle; playSong later releases the stopped player.
                                mediaPlayer.stop();
                            } catch (Exception e) {
                            }
                            // Returning skips the pause-icon lines below, leaving the row idle.
                            return;
                        } else {
                            // Switching from another row: playSong's redraw clears the old row's
                            // highlight.
                            selectedIndex = position;
                            playSong();
                        }
                    } else {
                        selectedIndex = position;
                        playSong();
                    }
                    // Marks this row as playing right away, alongside playSong's redraw.
                    viewHolder.cellImage.setVisibility(View.VISIBLE);
                    viewHolder.playButton.setImageResource(R.mipmap.l_pause);

                }
            });


            viewHolder.titleView.setText(songs.get(position).getTitle());

            // Row click: if any permission for this API level is missing it only requests them,
            // with code 121. onRequestPermissionsResult does not replay the click, so the user
            // taps again once the permissions are granted.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean granted;
                    ActivitySongSelectSong activity = ActivitySongSelectSong.this;
                    ArrayList<String> permissions = new ArrayList<>();
                    // The list order matters: onRequestPermissionsResult reads grantResults by
                    // index.
                    Collections.addAll(permissions, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO});
                    if (Build.VERSION.SDK_INT >= 33) {
                        permissions.clear();
                        Collections.addAll(permissions, new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO});
                    }
                    if (Build.VERSION.SDK_INT >= 33) {
                        granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
                    } else {
                        granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
                    }
                    if (!granted) {
                        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), 121);
                    }

                    if (granted) {

                        try {
                            // Stops any preview before the recording step; the exception is
                            // swallowed.
                            mediaPlayer.stop();
                        } catch (Exception e) {
                        }
                        // Stores "audio"="2" in the "file" preferences and, below, this row's
                        // position as a string under "position" in "Login"; commit writes each
                        // synchronously before the recording step starts.
                        SharedPreferences prefs = getSharedPreferences("file", MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("audio", "2");
                        editor.commit();

                        SharedPreferences prefs2 = getSharedPreferences("Login", MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = prefs2.edit();
                        editor2.putString("position", String.valueOf(position));
                        editor2.commit();

                        try {
                            // Runs the record listener directly, which shows the interstitial
                            // before recording.
                            new RecordOptions().new RecordClickListener().onClick(v);
                        } catch (Exception e) {

                        }
                        // Redraws so the stopped preview row shows as idle.
                        notifyDataSetChanged();
                    }
                }
            });
            return view;
        }

        /**
         * The four views of one row, captured by that row's play-button listener so a click
         * updates its own views.
         */
        public class ViewHolder {
            public TextView titleView;
            public ImageView playButton;
            public ImageView cellImage;
            public ImageView musicIcon;
        }
    }

    // The chosen song's "record your voice" step: after the interstitial, CrashReportHandler (kind 0)
    // opens the recorder (ActivityRingdroidEdit) for result 1.
    public class RecordOptions {
        /**
         * Gives the nested listener the activity that showInterstitial needs.
         */
        public final ActivitySongSelectSong outer = ActivitySongSelectSong.this;

        public class RecordClickListener implements View.OnClickListener {
            public final RecordOptions parent = RecordOptions.this;

            @Override
            public void onClick(View v) {
                // The listener itself, not the activity, is handed to CrashReportHandler as the
                // interstitial's callback.
                InterstitialAdManager.getInstance().showInterstitial(outer, new CrashReportHandler(this, 0));
            }
        }
    }

    // The recorder returns the recording's file; the created-song screen merges it into the chosen song.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with RESULT_OK and a non-null data URI continues; a cancel or missing
        // data does nothing.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Saves the URI's path under "file2" in the same "file" preferences that received
            // "audio", written synchronously before the next screen starts.
            getSharedPreferences("file", MODE_PRIVATE).edit().putString("file2", data.getData().getPath()).commit();
            startActivity(new Intent(this, ActivitySongCreatedSongList.class));
        }
    }
}
