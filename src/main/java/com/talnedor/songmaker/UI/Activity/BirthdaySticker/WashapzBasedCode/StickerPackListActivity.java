/*
 * Home screen that lists the user's sticker packs from StickerBook in a RecyclerView, with an
 * empty-state label when there are none. The add button opens a dialog whose name field goes to
 * CreatePackClickListener, and a returned or saved tray image then becomes a pack opened in
 * StickerPackDetailsActivity. Each resume reloads the packs, rebuilds the adapter and starts a
 * background task that marks which packs are whitelisted. Each pause saves all packs and cancels
 * that task. The recycler and adapter are static so the task can refresh the list, and the pending
 * name and publisher are static so later callbacks can build the pack.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySticker.WashapzBasedCode;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.NativeAdHelper;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;
import co.mobiwise.materialintro.view.MaterialIntroView;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.ModelsUI.StickerBook;
import com.talnedor.songmaker.UI.ModelsUI.StickerPack;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import common.ActivitySetup;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class StickerPackListActivity extends BaseActivity {

    public ImageView addButton;
    /**
     * Static so PackWhitelistTask, a static nested class, can reach the list; onDestroy clears it
     * only if this instance still owns it.
     */
    public static RecyclerView stickerPackRecycler;
    public PackWhitelistTask whitelistTask;
    /**
     * Replaced on every showStickerPacks call; PackWhitelistTask notifies whichever adapter is
     * current when it finishes.
     */
    public static StickerPackListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ArrayList<StickerPack> stickerPacks;

    /**
     * Keeps the native ad to one load per activity instance, however many times onResume runs.
     */
    public boolean adLoaded = false;

    /**
     * StickerPackActionListener declares no methods, so this empty instance only fills the
     * adapter's constructor argument.
     */
    public StickerPackListAdapter.StickerPackActionListener packActionListener = new StickerPackListAdapter.StickerPackActionListener() {};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_list);

        // Write permission is only requested below Android 11 (API 30); request code 1 is the one
        // onRequestPermissionsResult checks.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        adLoaded = false;
        addButton = findViewById(R.id.imgadd);

        ImageView backBtn = findViewById(R.id.Imgback);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        RelativeLayout parentRel = findViewById(R.id.parentRel);

        // StickerBook is initialized with this activity before any pack is read from it below.
        StickerBook.init(this);
        ActivitySetup.init(StickerPackListActivity.this);
        getApplicationContext();

        stickerPackRecycler = findViewById(R.id.sticker_pack_list);
        stickerPacks = StickerBook.getAllStickerPacks();
        TextView lbl = findViewById(R.id.lbl);
        // With no packs only the label is shown and no adapter is set here; onResume, which runs
        // next, also hides the recycler.
        if(StickerBook.getAllStickerPacks().size() == 0){
            lbl.setVisibility(View.VISIBLE);
        }
        else {
            lbl.setVisibility(View.GONE);
            showStickerPacks(stickerPacks);
        }

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog dialog = new Dialog(StickerPackListActivity.this);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // requestWindowFeature must come before setContentView, as Android rejects feature
                // requests once content has been added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.stickerdialog);

                EditText et = (EditText) dialog.findViewById(R.id.edtname);
                Button btndialogok = (Button) dialog.findViewById(R.id.btncreate);

                try {
                    dialog.show();
                }catch (Exception e){
                    e.printStackTrace();
                }

                // The create button is wired after show; CreatePackClickListener gets the name
                // field and the dialog to act on them.
                btndialogok.setOnClickListener(new stickerlist.CreatePackClickListener(StickerPackListActivity.this, et, dialog));
            }
        });

        // The usage id is the key under which the intro library records that this hint was shown,
        // so it appears once per id.
        new MaterialIntroView.Builder(this)
                .performClick(false)
                .setFocusGravity(FocusGravity.CENTER)
                .setFocusType(Focus.MINIMUM)
                .setDelayMillis(500)
                .enableFadeAnimation(true)
                .enableDotAnimation(true)
                .setInfoText("To add new sticker packs, click here.")
                .setShape(ShapeType.CIRCLE)
                .setTarget(addButton)
                .setUsageId("addsticker1") //THIS SHOULD BE UNIQUE ID
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Packs are reloaded on every resume so the list reflects StickerBook's current contents
        // after returning from other screens.
        stickerPacks = StickerBook.getAllStickerPacks();

        try {
            // Obtain the FirebaseAnalytics instance.
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(StickerPackListActivity.this);

            Bundle bundle1 = new Bundle();
            bundle1.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Sticker Pack List Activity");
            bundle1.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Sticker Pack List Activity");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle1);
        }
        catch (Exception ignored) {
        }
        TextView lbl = findViewById(R.id.lbl);
        if(StickerBook.getAllStickerPacks().size() == 0){

            lbl.setVisibility(View.VISIBLE);
            stickerPackRecycler.setVisibility(View.GONE);
        }
        else {
            stickerPackRecycler.setVisibility(View.VISIBLE);
            lbl.setVisibility(View.GONE);
            // adLoaded is set before the purchase check, so a user with an ad purchase is also
            // checked only once per instance.
            if (!adLoaded) {
                adLoaded = true;
                if (!PrefPurchaseUtil.isAdPurchaseFound(StickerPackListActivity.this))
                    NativeAdHelper.showNativeAd(this, findViewById(R.id.framSmall), findViewById(R.id.rlBanner), false, 1);
            }
            whitelistTask = new PackWhitelistTask(this);
            // The task starts before the adapter is rebuilt, but onPostExecute runs later on the
            // main thread, so it notifies the adapter that showStickerPacks sets on the next line.
            whitelistTask.execute(stickerPacks);
            showStickerPacks(stickerPacks);
        }
    }

    /**
     * Builds a fresh adapter and vertical layout manager on each call, and registers a
     * ListLayoutListener on the recycler's view tree.
     */
    public void showStickerPacks(List<StickerPack> stickerPackList) {
        adapter = new StickerPackListAdapter(this, stickerPackList, packActionListener);
        stickerPackRecycler.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(StickerPackListActivity.this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        stickerPackRecycler.setLayoutManager(layoutManager);
        stickerPackRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new stickerlist.ListLayoutListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 200: a cancelled result carrying validation_error shows that text in an alert; a
        // cancel without it, or any other result, does nothing.
        if (requestCode == 200) {
            if (resultCode == RESULT_CANCELED && data != null) {
                String validationError = data.getStringExtra("validation_error");
                if (validationError != null) {
                    new AlertDialog.Builder(this).setMessage(validationError).setPositiveButton(android.R.string.ok, null).show();
                }
            }
        } else if (data != null && requestCode == 2319) {
            Uri img = data.getData();
            addStickerPack(pendingName,pendingPublisher,img);
        }
    }

    /**
     * Holds the activity weakly so a running task does not keep a finished screen in memory, and
     * sets each pack's whitelist flag off the main thread.
     */
    public static class PackWhitelistTask extends AsyncTask<List<StickerPack>, Void, List<StickerPack>> {
        public final WeakReference<StickerPackListActivity> stickerPackListActivityWeakReference;

        public PackWhitelistTask(StickerPackListActivity stickerPackListActivity) {
            this.stickerPackListActivityWeakReference = new WeakReference<>(stickerPackListActivity);
        }

        @SafeVarargs
        @Override
        public final List<StickerPack> doInBackground(List<StickerPack>... lists) {
            List<StickerPack> stickerPackList = lists[0];
            StickerPackListActivity stickerPackListActivity = this.stickerPackListActivityWeakReference.get();
            // If the activity is already gone the list is returned with its flags untouched.
            if (stickerPackListActivity != null) {
                for (StickerPack stickerPack : stickerPackList) {
                    stickerPack.setIsWhitelisted(stickerlist.WhitelistChecker.isWhitelisted(stickerPackListActivity, stickerPack.identifier));
                }
            }
            return stickerPackList;
        }

        @Override
        public void onPostExecute(List<StickerPack> stickerPackList) {
            // Any exception, such as the static adapter having been cleared in onDestroy, is
            // dropped.
            try {
                StickerPackListActivity stickerPackListActivity = this.stickerPackListActivityWeakReference.get();
                if (stickerPackListActivity != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            catch (Exception ex)
            {

            }
        }
    }

    /**
     * Static, so the name and publisher survive until the image result arrives in onActivityResult
     * or saveStickerImage.
     */
    public static String pendingName;
    public static String pendingPublisher;

    @Override
    public void onBackPressed() {
        StickerPackListActivity.this.finish();
    }

    /**
     * Each pack gets a random UUID as its identifier; the pack is added to StickerBook before the
     * details screen is started with that id and the isNewlyCreated flag.
     */
    public final void addStickerPack(String name, String publisher, Uri trayIcon) {
        String id = UUID.randomUUID().toString();
        StickerBook.addStickerPackExisting(new StickerPack(id, name, publisher, trayIcon, "",
                "", "", "", StickerPackListActivity.this));

        Intent intent = new Intent(StickerPackListActivity.this, StickerPackDetailsActivity.class);
        intent.putExtra("show_up_button", true);
        intent.putExtra("sticker_pack", id);
        intent.putExtra("isNewlyCreated", true);
        intent.putExtra("name", name);
        startActivity(intent);
    }

    /**
     * Writes the bitmap into the given directory and exposes it through the authority packageName
     * + ".provider", e.g. "com.talnedor.songmaker.provider". That authority must match the
     * declared FileProvider. Returns false, with no pack created, if any step throws.
     */
    public boolean saveStickerImage(File file, String imgname, Bitmap bitmap, Bitmap.CompressFormat compressFormat, int quality) {
        File imageFile = new File(file, imgname);
        boolean saved = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            bitmap.compress(compressFormat, quality, fos);
            // The stream is closed before the URI is built so the file is fully written when the
            // pack refers to it.
            fos.close();

            Uri newImageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);
            addStickerPack(pendingName, pendingPublisher, newImageUri);
            saved = true;
        } catch (Exception e) {

            // Only reached on failure; the stream is closed again in case the exception came
            // before the close above.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ee) {
                    ee.printStackTrace();

                }
            }
        }

        return saved;
    }


    @Override
    public void onDestroy() {

        ArrayList<StickerPack> sticker=StickerBook.getAllStickerPacks();
        storage.StickerPackStore.save(sticker,StickerPackListActivity.this);
        // Comparing contexts leaves the statics alone when a newer instance of this screen has
        // already replaced them.
        if (stickerPackRecycler != null && stickerPackRecycler.getContext() == this) {
            stickerPackRecycler = null;
            adapter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        ArrayList<StickerPack> sticker=StickerBook.getAllStickerPacks();
        // Packs are saved on every pause, not only on destroy, since onDestroy is not guaranteed
        // to run once the screen is in the background.
        storage.StickerPackStore.save(sticker,StickerPackListActivity.this);

        if (whitelistTask != null && !whitelistTask.isCancelled()) {
            // A cancelled AsyncTask calls onCancelled instead of onPostExecute, so the adapter is
            // not refreshed after the screen pauses.
            whitelistTask.cancel(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            // An empty grantResults, as when the request is interrupted, shows no dialog; a denial
            // shows one explaining why storage is needed.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this).setPositiveButton("Let's Go", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Tapping the button asks again for both read and write, only below API 30
                        // and only if write is still denied.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(StickerPackListActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(StickerPackListActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        }
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.setTitle("Notice!");
                dialog.setMessage("We've recognized you denied the storage access permission for this app.\n\nIn order for this app to work, storage access is required.");
                dialog.show();
            }
        }
    }
}
