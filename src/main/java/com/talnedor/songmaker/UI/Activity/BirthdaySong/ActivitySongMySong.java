/*
 * Lists the generated birthday songs (.mp3) and recorded own songs (.m4a) found on device storage,
 * and lets the user tap, share or delete each one. onCreate and the three tab listeners set
 * tabIndex and isCreationMode, clear one of the shared lists and start SongScanTask. Its
 * background step walks the storage root with scanSongFiles and scanCreationFiles, appending
 * matches to songFiles and creationFiles. onPostExecute then shows either the current tab's list
 * or the empty label, reverses both lists and wraps each in a fresh adapter that copies it.
 * SongListAdapter and CreationListAdapter build each row, send row taps through the interstitial
 * ad manager and share files through a FileProvider URI; after a confirmed delete they clear their
 * list and start a new scan.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.Home.MyAppBaseActivity;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.InterstitialAdManager;
import app.ads.NativeAdHelper;
import actions.OwnSongClickAction;
import actions.SongClickAction;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds the state shared by the scan task and both adapters. The scan writes songFiles and
 * creationFiles, and the adapters read tabIndex, isCreationMode and lastShareClick, so every inner
 * class is non-static and reaches that state through ActivitySongMySong.this.
 */
public class ActivitySongMySong extends MyAppBaseActivity
{
    /**
     * List for the .m4a recordings, looked up by the id listview2 rather than bound by
     * ButterKnife; it is made visible only when tab 2 is selected.
     */
    public ListView creationListView;
    public TextView tvHindi;
    public TextView tvEnglish;
    public TextView tvInstrumental;
    public RelativeLayout rlHindiTab;
    public RelativeLayout rlEnglishTab;
    public RelativeLayout rlInstrumentalTab;
    @BindView(R.id.TvTitle)
    public TextView TvTitle;
    @BindView(R.id.listview)
    public ListView listview;
    @BindView(R.id.tab)
    public LinearLayout tab;
    /**
     * Empty-result label shared by both lists; onPostExecute shows it whenever the current tab's
     * list came back empty.
     */
    @BindView(R.id.textlbl)
    public TextView textlbl;
    /**
     * Adapter over the last songFiles snapshot; it stays null until the first scan finishes, which
     * is why onResume checks it.
     */
    public SongListAdapter songAdapter;
    /**
     * Collects .mp3 matches across the recursive scanSongFiles calls; it is only appended to, so
     * it must be cleared before a scan or earlier matches stay in it.
     */
    public ArrayList<File> songFiles;
    /**
     * Same kind of list for .m4a files whose names start with "myname"; scanCreationFiles appends
     * to it on every scan.
     */
    public ArrayList<File> creationFiles;
    /**
     * Picks the name marker used by scanSongFiles and by the row title: true keeps names
     * containing "Birthday Song of ", false keeps names containing "Birthday Song with ".
     */
    public boolean isCreationMode;
    /**
     * Selected tab. Tabs 0 and 1 show listview, driven by songFiles, and tab 2 shows
     * creationListView, driven by creationFiles; any other value leaves the scan root null.
     */
    public int tabIndex;
    /**
     * Set on the first non-empty song result, so the native ad is requested at most once per
     * activity instance.
     */
    public boolean adShown = false;
    // time of the last share tap, used to ignore rapid repeated taps
    public long lastShareClick = 0L;


    /**
     * Starts on tab 1 with empty lists and no adapter; onCreate makes the same tab-1 choice again
     * when it styles the tabs.
     */
    public ActivitySongMySong()
    {
        this.songAdapter = null;
        this.songFiles = new ArrayList<File>();
        this.creationFiles = new ArrayList<File>();
        this.isCreationMode = false;
        this.tabIndex = 1;
    }

    /**
     * Bound by ButterKnife to the Imgback view; it goes through onBackPressed so the back button
     * and this view close the screen the same way.
     */
    @OnClick(R.id.Imgback)
    public void callonback() {
        this.onBackPressed();
    }

    /**
     * Finishes the activity directly instead of using the default back handling.
     */
    @Override
    public void onBackPressed() {
        this.finish();
    }

    /**
     * Binds the views, sets the mode from the "from" extra, selects tab 1 and starts the first
     * scan. The tab listeners registered here repeat that select, clear and scan sequence for
     * their own tab.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_mysong);
        // Must come after setContentView; otherwise the @BindView fields (TvTitle, listview, tab,
        // textlbl) stay null and the following lines throw.
        ButterKnife.bind(this);
        adShown = false;

        this.rlHindiTab = (RelativeLayout)this.findViewById(R.id.rlHindi);
        this.rlEnglishTab = (RelativeLayout)this.findViewById(R.id.rlEnglish);
        this.rlInstrumentalTab = (RelativeLayout)this.findViewById(R.id.rlInstumental);
        this.tvHindi = (TextView)this.findViewById(R.id.tvhindi);
        this.tvHindi.setTextColor(Color.parseColor("#FFFFFF"));
        this.tvEnglish = (TextView)this.findViewById(R.id.tvenglish);
        this.tvInstrumental = (TextView)this.findViewById(R.id.tvinstrumental);
        this.TvTitle.setText("My Birthday Song");
        this.creationListView = (ListView)this.findViewById(R.id.listview2);
        // A "from" extra hides the tab strip and changes the title to "My Creation". Without it
        // the tabs stay visible and creationFiles is cleared.
        try {
            if (this.getIntent().getStringExtra("from") == null) {
                this.isCreationMode = false;
                this.isCreationMode = true;
                this.creationFiles.clear();
            }
            else {
                this.isCreationMode = true;
                this.tab.setVisibility(View.GONE);
                this.TvTitle.setText("My Creation");
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // Applies tab 1 styling: rlEnglish gets the selected background and a white label, and the
        // other two tabs get the unselected color. isCreationMode is then recomputed from the
        // extra, so with no extra the first scan looks for "Birthday Song with " names.
        try {
            this.tabIndex = 1;
            this.rlHindiTab.setBackgroundResource(R.drawable.tab);
            this.rlEnglishTab.setBackgroundResource(R.drawable.tabselect);
            this.rlInstrumentalTab.setBackgroundResource(R.drawable.tab);
            this.tvEnglish.setTextColor(Color.parseColor("#FFFFFF"));
            this.tvHindi.setTextColor(Color.parseColor("#5B385C"));
            this.tvInstrumental.setTextColor(Color.parseColor("#5B385C"));
            // Tab 1 uses listview, so the recordings list stays hidden until tab 2 is chosen.
            this.creationListView.setVisibility(View.GONE);
            this.listview.setVisibility(View.VISIBLE);
            this.isCreationMode = this.getIntent().getStringExtra("from") != null;
            this.songFiles.clear();
        }
        catch (Exception ex2) {}
        // Runs the first scan; its onPreExecute shows the progress popup, and onPostExecute hides
        // it.
        new SongScanTask().execute(new String[0]);
        // Tab 0 shares listview with tab 1 but sets isCreationMode to true, so it lists "Birthday
        // Song of " files. songFiles is emptied first because the scan only appends.
        this.rlHindiTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ActivitySongMySong.this.tabIndex = 0;
                ActivitySongMySong.this.tvHindi.setTextColor(Color.parseColor("#FFFFFF"));
                ActivitySongMySong.this.tvEnglish.setTextColor(Color.parseColor("#5B385C"));
                ActivitySongMySong.this.tvInstrumental.setTextColor(Color.parseColor("#5B385C"));
                ActivitySongMySong.this.rlHindiTab.setBackgroundResource(R.drawable.tabselect);
                ActivitySongMySong.this.rlEnglishTab.setBackgroundResource(R.drawable.tab);
                ActivitySongMySong.this.rlInstrumentalTab.setBackgroundResource(R.drawable.tab);
                ActivitySongMySong.this.listview.setVisibility(View.VISIBLE);
                ActivitySongMySong.this.creationListView.setVisibility(View.GONE);
                ActivitySongMySong.this.isCreationMode = true;
                ActivitySongMySong.this.songFiles.clear();
                new SongScanTask().execute(new String[0]);
            }
        });
        // Tab 1 switches back to "Birthday Song with " files by setting isCreationMode to false
        // before the rescan.
        this.rlEnglishTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ActivitySongMySong.this.tabIndex = 1;
                ActivitySongMySong.this.rlHindiTab.setBackgroundResource(R.drawable.tab);
                ActivitySongMySong.this.rlEnglishTab.setBackgroundResource(R.drawable.tabselect);
                ActivitySongMySong.this.rlInstrumentalTab.setBackgroundResource(R.drawable.tab);
                ActivitySongMySong.this.tvEnglish.setTextColor(Color.parseColor("#FFFFFF"));
                ActivitySongMySong.this.tvHindi.setTextColor(Color.parseColor("#5B385C"));
                ActivitySongMySong.this.tvInstrumental.setTextColor(Color.parseColor("#5B385C"));
                ActivitySongMySong.this.creationListView.setVisibility(View.GONE);
                ActivitySongMySong.this.listview.setVisibility(View.VISIBLE);
                ActivitySongMySong.this.isCreationMode = false;
                ActivitySongMySong.this.songFiles.clear();
                new SongScanTask().execute(new String[0]);
            }
        });
        // Tab 2 shows the recordings list and clears only creationFiles. The label is hidden right
        // after execute returns, and onPostExecute later shows it again if no recordings were
        // found.
        this.rlInstrumentalTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ActivitySongMySong.this.tabIndex = 2;
                ActivitySongMySong.this.rlHindiTab.setBackgroundResource(R.drawable.tab);
                ActivitySongMySong.this.rlEnglishTab.setBackgroundResource(R.drawable.tab);
                ActivitySongMySong.this.rlInstrumentalTab.setBackgroundResource(R.drawable.tabselect);
                ActivitySongMySong.this.tvInstrumental.setTextColor(Color.parseColor("#FFFFFF"));
                ActivitySongMySong.this.tvEnglish.setTextColor(Color.parseColor("#5B385C"));
                ActivitySongMySong.this.tvHindi.setTextColor(Color.parseColor("#5B385C"));
                ActivitySongMySong.this.listview.setVisibility(View.GONE);
                ActivitySongMySong.this.creationListView.setVisibility(View.VISIBLE);
                ActivitySongMySong.this.isCreationMode = true;
                ActivitySongMySong.this.creationFiles.clear();
                new SongScanTask().execute(new String[0]);
                ActivitySongMySong.this.textlbl.setVisibility(View.GONE);
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Refreshes the current song adapter, then logs a screen_view event with screen_name and
     * screen_class to Firebase Analytics. Any exception from logging is swallowed, so it cannot
     * interrupt onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.songAdapter != null) {
            this.songAdapter.notifyDataSetChanged();
        }
        try {
            final Bundle bundle1 = new Bundle();
            bundle1.putString("screen_name", "Select From Song Category Activity");
            bundle1.putString("screen_class", "Select From Song Category Activity");
            FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle1);
        }
        catch (Exception ex) {}
    }
    /**
     * Walks dir depth-first and appends to songFiles each .mp3 whose name contains the current
     * mode's marker. Recursive calls add to the same field, so their return value is not needed.
     * Example: with isCreationMode false, "Birthday Song with X.mp3" is kept and "Birthday Song of
     * X.mp3" is skipped.
     */
    public ArrayList<File> scanSongFiles(final File dir) {
        try {
            final File[] files = dir.listFiles();
            // listFiles returns null for a path that is not a readable directory, so such a path
            // adds nothing. A null dir throws inside the try, and the stack trace is printed.
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; ++i) {
                    if (files[i].isDirectory()) {
                        this.scanSongFiles(files[i]);
                    }
                    else if (files[i].getName().endsWith(".mp3")) {
                        if (this.isCreationMode) {
                            if (!files[i].getName().contains("Birthday Song of ")) {
                                continue;
                            }
                            this.songFiles.add(files[i]);
                        }
                        else {
                            if (!files[i].getName().contains("Birthday Song with ")) {
                                continue;
                            }
                            this.songFiles.add(files[i]);
                        }
                    }
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return this.songFiles;
    }
    /**
     * Same depth-first walk for recordings: it keeps names that start with "myname" and end with
     * ".m4a", such as "myname1.m4a", whatever isCreationMode is.
     */
    public ArrayList<File> scanCreationFiles(final File dir) {
        try {
            final File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; ++i) {
                    if (files[i].isDirectory()) {
                        this.scanCreationFiles(files[i]);
                    }
                    else if (files[i].getName().endsWith(".m4a")) {
                        if (files[i].getName().startsWith("myname")) {
                            this.creationFiles.add(files[i]);
                        }
                    }
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return this.creationFiles;
    }
    /**
     * Started on each tab change or confirmed delete. onPreExecute shows progress on the main
     * thread, doInBackground fills the shared lists off it, and onPostExecute updates the views
     * and adapters back on the main thread.
     */
    public class SongScanTask extends AsyncTask<String, String, String>
    {
        /**
         * Shows the current tab's list or the empty label depending on its size, then rebuilds
         * both adapters from the freshly scanned lists.
         */
        @Override
        protected void onPostExecute(final String s) {
            loadpopup.getLoadPopup().hideprogress();
            if (ActivitySongMySong.this.tabIndex == 1 || ActivitySongMySong.this.tabIndex == 0) {
                if (ActivitySongMySong.this.songFiles.size() == 0) {
                    ActivitySongMySong.this.listview.setVisibility(View.GONE);
                    ActivitySongMySong.this.textlbl.setVisibility(View.VISIBLE);
                }
                else {
                    ActivitySongMySong.this.listview.setVisibility(View.VISIBLE);
                    ActivitySongMySong.this.textlbl.setVisibility(View.GONE);
                    // Places a native ad in framSmall with the rlBanner container, only the first
                    // time songs are found and only when no ad purchase is recorded.
                    if (!adShown) {
                        adShown = true;

                        if (!PrefPurchaseUtil.isAdPurchaseFound(ActivitySongMySong.this)) {
                            FrameLayout fl_adplaceholder_views = (FrameLayout) findViewById(R.id.framSmall);
                            RelativeLayout rlBanner = (RelativeLayout) findViewById(R.id.rlBanner);

                            NativeAdHelper.showNativeAd(ActivitySongMySong.this, fl_adplaceholder_views, rlBanner, false, 1);
                        }
                    }
                }
            }
            else if (ActivitySongMySong.this.tabIndex == 2) {
                if (ActivitySongMySong.this.creationFiles.size() == 0) {
                    ActivitySongMySong.this.textlbl.setVisibility(View.VISIBLE);
                    ActivitySongMySong.this.creationListView.setVisibility(View.GONE);
                }
                else {
                    ActivitySongMySong.this.textlbl.setVisibility(View.GONE);
                    ActivitySongMySong.this.creationListView.setVisibility(View.VISIBLE);
                }
            }
            // Both lists are reversed in place, so rows appear in the opposite of scan order. Each
            // new adapter copies its list, so later clears of the fields do not empty the visible
            // rows until the next adapter replaces them.
            try {
                Collections.reverse(ActivitySongMySong.this.songFiles);
                ActivitySongMySong.this.songAdapter = new SongListAdapter(ActivitySongMySong.this, R.layout.layout_list_item, ActivitySongMySong.this.songFiles);
                ActivitySongMySong.this.listview.setAdapter(ActivitySongMySong.this.songAdapter);
                Collections.reverse(ActivitySongMySong.this.creationFiles);
                final CreationListAdapter creationSongAdapter = new CreationListAdapter(ActivitySongMySong.this, R.layout.layout_list_item, ActivitySongMySong.this.creationFiles);
                ActivitySongMySong.this.creationListView.setAdapter(creationSongAdapter);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadpopup.getLoadPopup().showprogress(ActivitySongMySong.this);
        }
        /**
         * The root is the app's external files directory on API 30 and above and the shared
         * external storage root below that. Tabs 0, 1 and 2 all use the same root, and both scans
         * then fill their lists from it.
         */
        @Override
        protected String doInBackground(final String... params) {
            try {
                File root = null;
                final int version = Build.VERSION.SDK_INT;
                if (ActivitySongMySong.this.tabIndex == 0) {
                    if (version >= 30) {
                        root = new File(ActivitySongMySong.this.getExternalFilesDir("").getAbsolutePath());
                    }
                    else {
                        root = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
                    }
                }
                if (ActivitySongMySong.this.tabIndex == 1) {
                    if (version >= 30) {
                        root = new File(ActivitySongMySong.this.getExternalFilesDir("").getAbsolutePath());
                    }
                    else {
                        root = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
                    }
                }
                if (ActivitySongMySong.this.tabIndex == 2) {
                    if (version >= 30) {
                        root = new File(ActivitySongMySong.this.getExternalFilesDir("").getAbsolutePath());
                    }
                    else {
                        root = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
                    }
                }
                ActivitySongMySong.this.scanSongFiles(root);
                ActivitySongMySong.this.scanCreationFiles(root);
            }
            catch (Exception ex) {}
            // The result is unused; onPostExecute reads the shared lists instead.
            return null;
        }
    }
    /**
     * Rows for songFiles. The constructor copies the list, so the adapter keeps its own snapshot,
     * and getCount and every row read only that copy.
     */
    public class SongListAdapter extends ArrayAdapter<File>
    {
        public ArrayList<File> files;
        public Context context;

        public SongListAdapter(Context  context, final int textViewResourceId, final ArrayList<File> files) {
            super(context, textViewResourceId, files);
            this.files = new ArrayList<>();
            this.files.addAll(files);
            this.context = context;
        }
        @Override
        public int getCount() {
            return this.files.size();
        }
        /**
         * Inflates a new row on each call instead of reusing convertView. It then wires delete,
         * share and row taps for this position, picks icons by position and shows the file name
         * without its marker.
         */
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            convertView = ((LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_list_item, null);
            ImageView delete = (ImageView)convertView.findViewById(R.id.imgdeletee);
            final TextView imgname = (TextView)convertView.findViewById(R.id.title);
            final TextView txtsize = (TextView)convertView.findViewById(R.id.subtitle);
            final ImageView imgview = (ImageView)convertView.findViewById(R.id.imgview);
            final ImageView imgplay = (ImageView)convertView.findViewById(R.id.btn_play);
            final ImageView img_cell_icon = (ImageView)convertView.findViewById(R.id.img_cell);
            final ImageView imageMusic = (ImageView)convertView.findViewById(R.id.music);
            final ImageView imgShare = (ImageView)convertView.findViewById(R.id.share);
            imageMusic.setVisibility(View.GONE);
            imgShare.setVisibility(View.VISIBLE);

            // The listener keeps this position, so the confirm dialog deletes the right file from
            // this adapter's snapshot.
            delete.setOnClickListener(new DeleteClickListener(position));
            imgShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores share taps within 1100 ms of the previous one from either list,
                    // because lastShareClick is shared with CreationListAdapter.
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastShareClick < 1100) {
                        return;
                    }
                    lastShareClick = SystemClock.elapsedRealtime();
                    try {
                        File newFile = new File(SongListAdapter.this.files.get(position).getAbsolutePath());

                        // The authority is the package name plus ".provider" and must match a
                        // provider declared for the app. A file outside that provider's configured
                        // paths makes getUriForFile throw, and the exception is caught and
                        // printed.
                        Uri uri = FileProvider.getUriForFile(ActivitySongMySong.this, ActivitySongMySong.this.getPackageName() + ".provider", newFile);

                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.setType("audio/*");
                        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.talnedor.songmaker");
                        startActivity(Intent.createChooser(share, "Share Audio"));
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            // Icons cycle by position. Remainders 0 to 5 use six different play icons and 6 to 9
            // repeat the first four, so position 13 gives remainder 3 and play4. The music icon is
            // set here as well, although it was hidden above.
            switch (position % 10)
            {
                default: {
                    break;
                }
                case 0: {
                    imgplay.setImageResource(R.mipmap.l_play);
                    imageMusic.setImageResource(R.mipmap.headphone1);
                    break;
                }
                case 1: {
                    imgplay.setImageResource(R.mipmap.play2);
                    imageMusic.setImageResource(R.mipmap.music);
                    break;
                }
                case 2: {
                    imgplay.setImageResource(R.mipmap.play3);
                    imageMusic.setImageResource(R.mipmap.headphone3);
                    break;
                }
                case 3: {
                    imgplay.setImageResource(R.mipmap.play4);
                    imageMusic.setImageResource(R.mipmap.headphone4);
                    break;
                }
                case 4: {
                    imgplay.setImageResource(R.mipmap.play5);
                    imageMusic.setImageResource(R.mipmap.headphone5);
                    break;
                }
                case 5: {
                    imgplay.setImageResource(R.mipmap.play6);
                    imageMusic.setImageResource(R.mipmap.headphone6);
                    break;
                }
                case 6: {
                    imgplay.setImageResource(R.mipmap.l_play);
                    imageMusic.setImageResource(R.mipmap.headphone1);
                    break;
                }
                case 7: {
                    imgplay.setImageResource(R.mipmap.play2);
                    imageMusic.setImageResource(R.mipmap.music);
                    break;
                }
                case 8: {
                    imgplay.setImageResource(R.mipmap.play3);
                    imageMusic.setImageResource(R.mipmap.headphone3);
                    break;
                }
                case 9: {
                    imgplay.setImageResource(R.mipmap.play4);
                    imageMusic.setImageResource(R.mipmap.headphone4);
                    break;
                }
                case 10: {
                    imgplay.setImageResource(R.mipmap.play5);
                    imageMusic.setImageResource(R.mipmap.headphone5);
                    break;
                }
            }
            // Row taps go to the interstitial ad manager with a SongClickAction built from this
            // listener, which exposes the adapter and activity, plus the position and the value 1.
            convertView.setOnClickListener(new ItemClickListener() {
                @Override
                public void onClick(View v) {
                    InterstitialAdManager.getInstance().showInterstitial(ActivitySongMySong.this, new SongClickAction(this, position, 1));
                }
            });
            // Removes the current mode's marker, so with isCreationMode false "Birthday Song with
            // X.mp3" shows as "X.mp3". The mode is read when the row is drawn, and each tab
            // listener sets it before its rescan, so it matches the marker that scan used.
            String n = this.files.get(position).getName();
            final String name = n.replace(ActivitySongMySong.this.isCreationMode ? "Birthday Song of " : "Birthday Song with ", "");
            imgname.setText(name);
            return convertView;
        }
        /**
         * Lets the action objects reach the adapter and activity through public fields instead of
         * outer-class references.
         */
        public abstract class ItemClickListener implements View.OnClickListener {
            public final SongListAdapter adapter = SongListAdapter.this;
            public final ActivitySongMySong activity = ActivitySongMySong.this;
        }

        /**
         * Handler for the delete dialog's positive button; it takes the row position from the
         * DeleteClickListener that opened the dialog.
         */
        public class ConfirmDeleteListener implements DialogInterface.OnClickListener
        {
            public final DeleteClickListener deleteClickListener;

            public ConfirmDeleteListener(DeleteClickListener deleteClickListener) {
                this.deleteClickListener = deleteClickListener;
            }

            /**
             * Deletes the file at that position, clears songFiles and rescans.
             * notifyDataSetChanged only redraws this adapter's snapshot, which still holds the
             * entry, so the row disappears when onPostExecute installs a new adapter.
             */
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SongListAdapter.this.files.get(this.deleteClickListener.position).delete();
                ActivitySongMySong.this.songAdapter.notifyDataSetChanged();
                File fdelete = new File(SongListAdapter.this.files.get(this.deleteClickListener.position).getAbsolutePath());
                ActivitySongMySong.this.songFiles.clear();
                fdelete.delete();
                new SongScanTask().execute(new String[0]);
            }
        }
        /**
         * One instance per row, holding the position captured when the row was built.
         */
        class DeleteClickListener implements View.OnClickListener
        {

            int position;

            DeleteClickListener(int position) {
                this.position = position;
            }

            // asks for confirmation before the file is removed
            @Override
            public void onClick(View v) {
                // Builds the dialog on the adapter's stored context, which is this activity.
                AlertDialog deleteDailog = new AlertDialog.Builder(SongListAdapter.this.context).create();
                deleteDailog.setTitle("Delete File");
                deleteDailog.setMessage("Do you want to delete?");
                deleteDailog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new ConfirmDeleteListener(this));
                deleteDailog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                });
                deleteDailog.show();
            }
        }
    }

    /**
     * Rows for creationFiles, built from a copied snapshot like SongListAdapter; rows are titled
     * by position instead of by file name.
     */
    public class CreationListAdapter extends ArrayAdapter<File>
    {
        public ArrayList<File> files;
        public Context context;


        public CreationListAdapter(final Context c, final int textViewResourceId, final ArrayList<File> files) {
            super(c, textViewResourceId, files);
            this.files = new ArrayList<File>();
            this.files.addAll(files);
            this.context = c;
        }
        @Override
        public int getCount() {
            return this.files.size();
        }
        /**
         * Same row wiring as SongListAdapter, but with OwnSongClickAction for taps, a 1500 ms
         * share guard and creationFiles for deletes.
         */
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {

            convertView = ((LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_list_item, null);
            ImageView delete = (ImageView)convertView.findViewById(R.id.imgdeletee);

            final TextView imgname = (TextView)convertView.findViewById(R.id.title);
            final TextView txtsize = (TextView)convertView.findViewById(R.id.subtitle);
            final ImageView imgview = (ImageView)convertView.findViewById(R.id.imgview);
            final ImageView imgplay = (ImageView)convertView.findViewById(R.id.btn_play);
            final ImageView img_cell_icon = (ImageView)convertView.findViewById(R.id.img_cell);
            final ImageView imageMusic = (ImageView)convertView.findViewById(R.id.music);
            final ImageView imgShare = (ImageView) convertView.findViewById(R.id.share);
            imageMusic.setVisibility(View.GONE);
            imgShare.setVisibility(View.VISIBLE);


            delete.setOnClickListener(new View.OnClickListener() {
                // asks for confirmation before the recording is removed
                @Override
                public void onClick(View v) {
                    AlertDialog deleteDailog = new AlertDialog.Builder(CreationListAdapter.this.context).create();
                    deleteDailog.setTitle("Delete File");
                    deleteDailog.setMessage("Do you want to delete?");
                    deleteDailog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            // Deletes the file at the row's position in this adapter's snapshot,
                            // then clears creationFiles and rescans, so onPostExecute installs a
                            // fresh adapter.
                            File fdelete = new File(CreationListAdapter.this.files.get(position).getAbsolutePath());
                            fdelete.delete();
                            ActivitySongMySong.this.creationFiles.clear();
                            new SongScanTask().execute(new String[0]);
                        }
                    });
                    deleteDailog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                        }
                    });
                    deleteDailog.show();
                }
            });
            imgShare.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    long now = SystemClock.elapsedRealtime();
                    // Uses a longer 1500 ms guard, measured against the same lastShareClick as
                    // SongListAdapter.
                    if (now - lastShareClick < 1500) return;
                    lastShareClick = SystemClock.elapsedRealtime();
                    try {
                        File newFile = new File(CreationListAdapter.this.files.get(position).getAbsolutePath());

                        Uri uri = FileProvider.getUriForFile(ActivitySongMySong.this, ActivitySongMySong.this.getPackageName() + ".provider", newFile);

                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.setType("audio/*");
                        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.talnedor.songmaker");
                        startActivity(Intent.createChooser(share, "Share Audio"));
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            // Same ten-way icon cycle as the song rows.
            switch (position % 10) {
                case 0: {
                    imgplay.setImageResource(R.mipmap.l_play);
                    imageMusic.setImageResource(R.mipmap.headphone1);
                    break;
                }
                case 1: {
                    imgplay.setImageResource(R.mipmap.play2);
                    imageMusic.setImageResource(R.mipmap.music);
                    break;
                }
                case 2: {
                    imgplay.setImageResource(R.mipmap.play3);
                    imageMusic.setImageResource(R.mipmap.headphone3);
                    break;
                }
                case 3: {
                    imgplay.setImageResource(R.mipmap.play4);
                    imageMusic.setImageResource(R.mipmap.headphone4);
                    break;
                }
                case 4: {
                    imgplay.setImageResource(R.mipmap.play5);
                    imageMusic.setImageResource(R.mipmap.headphone5);
                    break;
                }
                case 5: {
                    imgplay.setImageResource(R.mipmap.play6);
                    imageMusic.setImageResource(R.mipmap.headphone6);
                    break;
                }
                case 6: {
                    imgplay.setImageResource(R.mipmap.l_play);
                    imageMusic.setImageResource(R.mipmap.headphone1);
                    break;
                }
                case 7: {
                    imgplay.setImageResource(R.mipmap.play2);
                    imageMusic.setImageResource(R.mipmap.music);
                    break;
                }
                case 8: {
                    imgplay.setImageResource(R.mipmap.play3);
                    imageMusic.setImageResource(R.mipmap.headphone3);
                    break;
                }
                case 9: {
                    imgplay.setImageResource(R.mipmap.play4);
                    imageMusic.setImageResource(R.mipmap.headphone4);
                    break;
                }
                case 10: {
                    imgplay.setImageResource(R.mipmap.play5);
                    imageMusic.setImageResource(R.mipmap.headphone5);
                    break;
                }
            }
            // As with song rows, taps reach the interstitial manager with an OwnSongClickAction
            // holding this listener, the position and the value 1.
            convertView.setOnClickListener(new ItemClickListener() {
                @Override
                public void onClick(final View v) {
                    InterstitialAdManager.getInstance().showInterstitial(ActivitySongMySong.this, new OwnSongClickAction(this, position, 1));
                }
            });
            // Titles are one-based positions in the reversed list, so position 0 shows "Own Song
            // 1". A title can point to a different file after a rescan changes the list.
            final String name = "Own Song " + (position + 1);
            imgname.setText(name);
            return convertView;
        }

        /**
         * Same field bridge as SongListAdapter.ItemClickListener, bound to this adapter.
         */
        public abstract class ItemClickListener implements View.OnClickListener {
            public final CreationListAdapter adapter = CreationListAdapter.this;
            public final ActivitySongMySong activity = ActivitySongMySong.this;
        }


    }
}
