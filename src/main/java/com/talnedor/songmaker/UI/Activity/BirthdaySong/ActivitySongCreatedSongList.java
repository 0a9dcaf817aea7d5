/*
 * Builds a personalised birthday song by copying two built-in audio clips to external storage and
 * having FFmpeg join them around the user's recorded clip, and lets the user pick a different
 * song. onCreate reads the recording path and the selected song index from shared preferences. It
 * fills the picker list with every song except the selected one, takes that song's two clip
 * resources, and starts MergeSongTask. The task writes the clips to 0.m4a and 1.m4a, stores the
 * output path in the static mergedSongPath and in mergedSongs, and starts an asynchronous FFmpeg
 * concat whose outcome goes to SongListUpdateCallback. Choosing a song in the picker stores its
 * index under the same preference key and closes the screen.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.Data.model_lesson;
import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.Home.MyAppBaseActivity;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.NativeAdHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ActivitySongCreatedSongList extends MyAppBaseActivity {
    /**
     * Output file of the latest merge; it is static, so it outlives this activity instance, and
     * each run of MergeSongTask overwrites it.
     */
    public static String mergedSongPath = "";
    public ListView listView;
    public RelativeLayout progressLayout;
    /**
     * Path of the recorded clip; an empty value or the text "Record audio" means there is no
     * usable recording, and the merge is then skipped.
     */
    public String recordedAudioPath = "";
    /**
     * Index into the three parallel song arrays, kept as the stored string and parsed with
     * Integer.parseInt wherever it is used, so it must hold a number from 0 to 2.
     */
    public String songPosition = "";
    public String songTitle = "";
    public ListView allSongsListView;
    public CreatedSongAdapter cAdapter = null;
    public ArrayList<model_lesson> songLessons = new ArrayList<>();
    /**
     * songTitles, firstSongResources and secondSongResources are parallel: index i gives a song's
     * title, the clip played before the recording and the clip played after it.
     */
    public String[] songTitles = {"Birthday Song",
            "Happy Birthday To You",
            "Remix Song Of Happy Birthday"};
    public int[] firstSongResources = {R.raw.happy1
            , R.raw.girl_wish1,
            R.raw.remix1};
    public int firstSongRes;
    public int[] secondSongResources = {R.raw.happy2
            , R.raw.girl_wish2,
            R.raw.remix2};
    public int secondSongRes;
    public String firstSongPath, secondSongPath;
    /**
     * Counts taps on play buttons and goes back to 0 on the fourth tap, so it stays within 0..3.
     */
    public int clickCount = 0;
    public String sharePath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createdsong);
        // Runs the generated binding, which connects the back view to callonback.
        ButterKnife.bind(this);
        progressLayout = findViewById(R.id.rl_progressbar_main);
        if (!PrefPurchaseUtil.isAdPurchaseFound(this)) {
            NativeAdHelper.showNativeAd(this, findViewById(R.id.framSmall), findViewById(R.id.rlBanner), false, 1);
        }
        // The recording path is read from the "file" preferences under "file2"; it defaults to an
        // empty string, which later stops the merge.
        recordedAudioPath = getSharedPreferences("file", Context.MODE_PRIVATE)
                .getString("file2", "");

        // With nothing stored, the index defaults to "1", so the second song is used.
        songPosition = getSharedPreferences("Login",
                Context.MODE_PRIVATE)
                .getString("position", "1");

        listView = findViewById(R.id.listview);
        allSongsListView = findViewById(R.id.listview_all);

        // The picker leaves out the selected song: with position 1 it lists songs 0 and 2.
        for (int i = 0; i < songTitles.length; i++) {
            if (i != Integer.parseInt(songPosition)) {
                model_lesson model_lesson = new model_lesson();
                model_lesson.setTitle(songTitles[i]);
                model_lesson.setSong1(firstSongResources[i]);
                model_lesson.setSong2(secondSongResources[i]);
                songLessons.add(model_lesson);
            }
        }
        SongChoiceAdapter cAdapter = new SongChoiceAdapter(this,
                R.layout.layout_list_item, songLessons);
        allSongsListView.setAdapter(cAdapter);
        // Expands the picker to its full height, so every row shows without the list scrolling on
        // its own.
        fixListViewHeight(allSongsListView);

        // The selected index picks both clips and the title used for the merged entry, so
        // songPosition must be a valid index here.
        firstSongRes = firstSongResources[Integer.parseInt(songPosition)];
        secondSongRes = secondSongResources[Integer.parseInt(songPosition)];
        songTitle = songTitles[Integer.parseInt(songPosition)];

        // Copying and merging run off the main thread; onPreExecute shows the progress layout
        // first.
        new MergeSongTask().execute();
    }

    // Sets the list's height to the sum of its rows so it does not scroll on its own.
    public static void fixListViewHeight(ListView listView) {
        try {
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
                // pre-condition
                return;
            }

            int totalHeight = 0;
            View item = null;
            // The list's current width is passed only as a hint with mode UNSPECIFIED; before
            // layout that width is 0.
            int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
            for (int i = 0; i < listAdapter.getCount(); i++) {
                // The previous row is passed back as convertView; SongChoiceAdapter ignores it and
                // inflates a new row each time.
                item = listAdapter.getView(i, item, listView);
                if (i == 0) {
                    item.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                item.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                totalHeight += item.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Total height is the sum of the rows plus a divider between each pair, e.g. two rows
            // of 120 px with a 2 px divider give 120 + 120 + 2 = 242.
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick
    public void callonback() {
        onBackPressed();
    }

    /**
     * Copies the selected song's two raw clips to disk, then starts the FFmpeg concatenation;
     * onPostExecute does no work, so the merge result is handled only by SongListUpdateCallback.
     */
    public class MergeSongTask extends AsyncTask<String, String, String> {
        /**
         * Exposes the outer activity through the task instance, which is the object passed to
         * SongListUpdateCallback.
         */
        public final ActivitySongCreatedSongList activity = ActivitySongCreatedSongList.this;
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(String... arg0) {


            // With an empty position the copy is skipped, both clip paths stay null, and the check
            // further down shows the error toast.
            if (!songPosition.equals("")) {

                String folder_main = "";

                int selectedSongPos = Integer.parseInt(songPosition);

                int[] songs = {firstSongRes, secondSongRes};

                for (int i = 0; i < songs.length; i++) {

                    int song = songs[i];

                    try {
                        String path = "";
                        // API 30 and later use the app's own external files directory; older
                        // versions write under the shared external storage root.
                        if (Build.VERSION.SDK_INT >= 30) {
                            path = getExternalFilesDir("") + "/Birthdaysongs";
                        } else {
                            path = Environment.getExternalStorageDirectory() + "/Birthdaysongs";
                        }
                        folder_main = path;

                        File f = new File(folder_main);

                        // mkdirs returns false when the folder already exists, so isDirectory
                        // accepts an existing folder; if neither holds, this clip is skipped and
                        // its path stays unset.
                        if (f.mkdirs() || f.isDirectory()) {

                            // Files are named by loop index: 0.m4a plays before the recording and
                            // 1.m4a after it, and each run overwrites both.
                            String fileName = i + ".m4a";

                            InputStream ins = getResources().openRawResource(song);

                            OutputStream os = new FileOutputStream(folder_main + File.separator + fileName);
                            // Copies the raw resource in 1 KB chunks until read reports no more
                            // bytes.
                            byte[] b = new byte[1024];
                            int r;
                            try {
                                while ((r = ins.read(b)) > 0) {
                                    os.write(b, 0, r);
                                }
                            } finally {
                                ins.close();
                                os.close();
                            }
                            if (i == 0) {
                                firstSongPath = f.getAbsolutePath() + "/" + i + ".m4a";
                            } else {
                                secondSongPath = f.getAbsolutePath() + "/" + i + ".m4a";
                            }
                        }
                    } catch (IOException io) {
                        io.printStackTrace();
                    }


                }


            }

            // The merge needs both clip paths and a real recording; the placeholder text "Record
            // audio" counts as no recording.
            if (firstSongPath != null && !firstSongPath.equals("") && secondSongPath != null && !secondSongPath.equals("") && !recordedAudioPath.equals("") && !recordedAudioPath.equals("Record audio")) {
                try {
                    String path = "";
                    if (Build.VERSION.SDK_INT >= 30) {
                        // The timestamp in the file name gives each merge its own output file.
                        path = getExternalFilesDir("") + "/myname" + System.currentTimeMillis() + ".m4a";
                    } else {
                        path = Environment.getExternalStorageDirectory()
                                + "/myname" + System.currentTimeMillis() + ".m4a";
                    }

                    mergedSongPath = path;

                    model_lesson model_lesson = new model_lesson();
                    model_lesson.setTitle(songTitle);
                    model_lesson.setDes(mergedSongPath);
                    // The list entry is added as soon as the command is built, before FFmpeg has
                    // produced the file.
                    mergedSongs.add(model_lesson);
                    // The concat filter joins the first stream of each input in order (first clip,
                    // recording, second clip) into one audio-only stream (v=0:a=1); -y overwrites
                    // an existing file, and -q:a 0 asks for the highest variable audio quality.
                    String[] commandAry = {
                            "-y",
                            "-i",
                            firstSongPath,//audio input 1
                            "-i",
                            recordedAudioPath,//audio input 2
                            "-i",
                            secondSongPath,//audio input 3
                            "-filter_complex",// indicating that following string is filter
                            "[0:0][1:0][2:0]concat=n=3:v=0:a=1[out]",// concatenating the three audio inputs
                            "-map",
                            "[out]",
                            "-q:a",// setting quality
                            "0",
                            mergedSongPath
                    };

                    // executeAsync returns at once, so doInBackground finishes while FFmpeg is
                    // still running, and the callback receives the outcome.
                    FFmpeg.executeAsync(commandAry, new SongListUpdateCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Toasts are posted to the UI thread because doInBackground runs on a worker
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ActivitySongCreatedSongList.this, "something wrong", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ActivitySongCreatedSongList.this, "something wrong", Toast.LENGTH_SHORT).show();
                    }
                });
            }


            return null;
        }


        @Override
        public void onPostExecute(String message) {

        }
    }

    /**
     * Rows for the songs the user can switch to; each row shows only the title and a create
     * button.
     */
    public class SongChoiceAdapter extends ArrayAdapter<model_lesson> {

        public ArrayList<model_lesson> songs = new ArrayList<>();


        public SongChoiceAdapter(Context context, int textViewResourceId, ArrayList<model_lesson> items) {
            super(context, textViewResourceId, items);

            // Keeps its own list of the items, and getCount reads that list, so later changes to
            // the passed list are not seen.
            songs.addAll(items);
        }

        @Override
        public int getCount() {
            return songs.size();
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {


            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call; convertView is not reused.
            View rowView = inflater.inflate(R.layout.layout_list_item, null);

            ImageView imgdeletee = rowView.findViewById(R.id.imgdeletee);
            imgdeletee.setVisibility(View.GONE);
            TextView title = rowView.findViewById(R.id.title);
            ImageView imageData = rowView
                    .findViewById(R.id.imgview);

            ImageView playButton = rowView.findViewById(R.id.btn_play);

            Button createButton = rowView.findViewById(R.id.btn_create);

            ImageView musicBackImage = rowView
                    .findViewById(R.id.music);
            musicBackImage.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
            title.setText(songs.get(position).getTitle());
            createButton.setVisibility(View.VISIBLE);
            createButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Maps the row's title back to its array index; when no title matches, the
                    // value stays 3.
                    int songPosition = 3;

                    if (songs.get(position).getTitle().equals("Birthday Song")) {
                        songPosition = 0;
                    } else if (songs.get(position).getTitle().equals("Happy Birthday To You")) {
                        songPosition = 1;
                    } else if (songs.get(position).getTitle().equals("Remix Song Of Happy Birthday")) {
                        songPosition = 2;
                    }

                    SharedPreferences login = getSharedPreferences("Login",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = login.edit();

                    editor.putString("position", String.valueOf(songPosition));
                    // commit writes synchronously, so the new index is stored before the screen
                    // closes.
                    editor.commit();

                    onBackPressed();
                }
            });
            return rowView;
        }
    }

    /**
     * Merged songs, each holding a title and its output path in des; MergeSongTask appends to it
     * from the worker thread.
     */
    public ArrayList<model_lesson> mergedSongs = new ArrayList<>();

    /**
     * Rows for merged songs, each with play and share actions; des holds the audio file path.
     */
    public class CreatedSongAdapter extends ArrayAdapter<model_lesson> {
        public ArrayList<model_lesson> songs = new ArrayList<>();

        public CreatedSongAdapter(Context context, int textViewResourceId, ArrayList<model_lesson> items) {
            super(context, textViewResourceId, items);

            // Like SongChoiceAdapter, it counts only the items copied here at construction.
            songs.addAll(items);
        }

        @Override
        public int getCount() {
            return songs.size();
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {


            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.layout_list_item, null);

            ImageView imgdeletee = rowView.findViewById(R.id.imgdeletee);
            imgdeletee.setVisibility(View.GONE);
            TextView title = rowView.findViewById(R.id.title);
            ImageView imageData = rowView
                    .findViewById(R.id.imgview);

            ImageView share = rowView.findViewById(R.id.share);
            ImageView playButton = rowView.findViewById(R.id.btn_play);
            ImageView cellImage = rowView.findViewById(R.id.img_cell);
            TextView subTitle = rowView.findViewById(R.id.subtitle);

            ImageView musicBackImage = rowView
                    .findViewById(R.id.music);

            share.setVisibility(View.VISIBLE);


            musicBackImage.setVisibility(View.GONE);


            // Within each block of ten positions, rows 6 to 9 repeat the icons of rows 0 to 3;
            // e.g. position 17 gives 7, the same play2 icon as row 1.
            switch (position % 10) {
                case 0:
                    playButton.setImageResource(R.mipmap.l_play);
                    musicBackImage.setImageResource(R.mipmap.headphone1);
                    break;
                case 1:
                    playButton.setImageResource(R.mipmap.play2);
                    musicBackImage.setImageResource(R.mipmap.music);
                    break;
                case 2:
                    playButton.setImageResource(R.mipmap.play3);
                    musicBackImage.setImageResource(R.mipmap.headphone3);
                    break;
                case 3:
                    playButton.setImageResource(R.mipmap.play4);
                    musicBackImage.setImageResource(R.mipmap.headphone4);
                    break;

                case 4:
                    playButton.setImageResource(R.mipmap.play5);
                    musicBackImage.setImageResource(R.mipmap.headphone5);


                    break;
                case 5:
                    playButton.setImageResource(R.mipmap.play6);
                    musicBackImage.setImageResource(R.mipmap.headphone6);
                    break;

                case 6:
                    playButton.setImageResource(R.mipmap.l_play);
                    musicBackImage.setImageResource(R.mipmap.headphone1);
                    break;
                case 7:
                    playButton.setImageResource(R.mipmap.play2);
                    musicBackImage.setImageResource(R.mipmap.music);
                    break;

                case 8:
                    playButton.setImageResource(R.mipmap.play3);
                    musicBackImage.setImageResource(R.mipmap.headphone3);
                    break;
                case 9:
                    playButton.setImageResource(R.mipmap.play4);
                    musicBackImage.setImageResource(R.mipmap.headphone4);
                    break;
                case 10:
                    playButton.setImageResource(R.mipmap.play5);
                    musicBackImage.setImageResource(R.mipmap.headphone5);
                    break;
            }

            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    clickCount++;

                    if (clickCount == 4) {
                        clickCount = 0;
                    }

                    // The player receives the audio file path as "path" and the title as "name".
                    Intent intent = new Intent(ActivitySongCreatedSongList.this, ActivitySongPlayer.class);
                    intent.putExtra("path", songs.get(position).getDes());
                    intent.putExtra("name", songs.get(position).getTitle());
                    startActivity(intent);
                }
            });
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The rating popup is requested before the share sheet is built.
                    loadpopup
                            .getLoadPopup()
                            .showrate(ActivitySongCreatedSongList.this);
                    try {
                        sharePath = songs.get(position).getDes();
                        progressLayout.setVisibility(View.GONE);
                        File imageFileToShare = new File(sharePath);

                        // Shares a content URI from the app's FileProvider, whose authority is the
                        // package name plus ".provider", instead of a raw file path; the
                        // read-permission flag lets the receiving app open it.
                        Uri uri = FileProvider.getUriForFile(ActivitySongCreatedSongList.this, ActivitySongCreatedSongList.this.getPackageName() + ".provider", imageFileToShare);

                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);

                        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        sharingIntent.setType("audio/*");
                        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        sharingIntent.putExtra(
                                android.content.Intent.EXTRA_TEXT,
                                                "https://play.google.com/store/apps/details?id=com.talnedor.songmaker");
                        startActivity(Intent.createChooser(sharingIntent, "Share audio File"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            title.setText(songs.get(position).getTitle());
            return rowView;
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Logs a screen-view analytics event each time the screen comes to the foreground; any
     * exception is ignored.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Created song List Activity");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Created song List Activity");
            FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        } catch (Exception e) {
        }
    }



}
