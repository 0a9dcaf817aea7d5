/*
 * Runs each card job end to end in Robolectric against a StubServer started fresh on a free port
 * for every test. Its base URL is published through the app.server system property. Helpers wrap
 * the recurring moves: advancing the main looper, taking the next started intent and building its
 * activity, tapping list rows, and answering dialogs, the photo picker and the crop. Another
 * helper saves and then shares a result, checking the saved file and the chooser. Static state in
 * ButterKnife, InterstitialAdManager and loadpopup is reset before each test, so taps, ad timing
 * or bitmaps from one test do not leak into the next.
 */
package com.talnedor.songmaker.UI.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.BirthdayCake.ActivityBdayCakeEditcake;
import com.talnedor.songmaker.UI.Activity.BirthdayCake.ActivityBdayCakeEditedResultcake;
import com.talnedor.songmaker.UI.Activity.BirthdayCake.ActivityBdayCakeSelectCake;
import com.talnedor.songmaker.UI.Activity.BirthdayGif.ActivityBdayGIFSelectGIF;
import com.talnedor.songmaker.UI.Activity.BirthdayGreetings.ActivityBdayGreetingSelectFrame;
import com.talnedor.songmaker.UI.Activity.BirthdayImages.ActivityBdayImageListofImages;
import com.talnedor.songmaker.UI.Activity.BirthdayImages.ActivityBdayImagePager;
import com.talnedor.songmaker.UI.Activity.BirthdayImages.ActivityBdayImageSelectCategory;
import com.talnedor.songmaker.UI.Activity.BirthdayQuotes.ActivityQuotesEditor;
import com.talnedor.songmaker.UI.Activity.BirthdayQuotes.ActivityQuotesList;
import com.talnedor.songmaker.UI.Activity.BirthdayQuotes.ActivityQuotesSelectQuotesimage;
import com.talnedor.songmaker.UI.Activity.BirthdayQuotes.ActivityQuotesShare;
import com.talnedor.songmaker.UI.Activity.ImageFilter.FilterMainActivity;
import com.video.dorralio.MyApplication;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.ads.InterstitialAdManager;
import server.StubServer;

/** The card jobs, each from its first screen through the app's own screens, with lists and media from the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardsJobsTest {
    /**
     * Started in setUp and stopped in tearDown, so every test gets its own server.
     */
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress on the next
        // line.
        server = StubServer.start(0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The trailing slash in base lets paths such as "media/gif1.gif" be appended directly;
        // tearDown clears the property again.
        System.setProperty("app.server", base);
        // ButterKnife's one-tap-at-a-time switch is static: a tap in an earlier test may have left it off
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the receiver passed to setBoolean is null.
        enabled.setBoolean(null, true);
        // Clearing the static instance makes getInstance build a new one, whose interval is then
        // set to 0 for this test.
        InterstitialAdManager.instance = null;
        InterstitialAdManager.getInstance().intervalMillis = 0;
        // Later checks read bitmap fields from loadpopup's shared holder, so a value left by an
        // earlier test could satisfy them falsely.
        loadpopup.loadPopup = null;
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
        System.clearProperty("app.server");
    }

    /**
     * Polls for up to 15 s. Each round sleeps 20 ms of real time for background threads, then
     * advances the main looper 20 ms so their posted callbacks run. The final call makes the
     * assertion use the condition's last value.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", done.call());
    }

    // The debounced taps (1.5 s since the last one) need the clock to have moved on.
    private static void later() {
        // Two seconds clears the 1.5 s debounce window with margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void click(View view) {
        // performClick returns false when no listener took the click, so this also asserts that
        // the view is wired. Idling then runs whatever the click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A start for a result is also listed among the plain starts: take both.
    private static ShadowActivity.IntentForResult nextForResult(Activity from) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started for a result", started);
        // Drops the same start from the plain list, so a later next() does not find this intent
        // first.
        shadowOf(from).getNextStartedActivity();
        return started;
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The expected activity is built from the very intent that was started, so its extras pass
        // through unchanged.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void clickItem(RecyclerView list, int position) throws Exception {
        // Waits until the adapter holds enough items and the row is laid out, since
        // findViewHolderForAdapterPosition is null for an unbound row.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // The imgShape child is preferred when the row has one; otherwise the row itself is used.
        // If that target has no listener, the row's first child is tapped instead.
        View target = item.findViewById(R.id.imgShape) != null ? item.findViewById(R.id.imgShape) : item;
        if (!target.hasOnClickListeners() && item instanceof android.view.ViewGroup) {
            target = ((android.view.ViewGroup) item).getChildAt(0);
        }
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void yesOnDialog() {
        // The latest dialog is cast to the appcompat AlertDialog, so a platform dialog here would
        // fail the cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File savedDir(Activity activity) {
        // Saved cards from every screen land in this one folder under the app's external files
        // directory.
        return new File(activity.getExternalFilesDir(""), "Birthday Song with Name");
    }

    private static int fileCount(File dir) {
        // list() returns null while the folder does not exist yet, and that is counted as 0 files.
        String[] names = dir.list();
        return names == null ? 0 : names.length;
    }

    // Save (once) and share from an output-like screen; the saved file is a whole image.
    private static File saveAndShare(ActivityOutput output, String type) throws Exception {
        File dir = savedDir(output);
        int before = fileCount(dir);
        // Moves the clock past the debounce window, so the download tap is not swallowed after an
        // earlier tap.
        later();
        click(output.findViewById(R.id.Sldownload));
        await(() -> fileCount(dir) == before + 1);
        // Taking the first entry assumes the folder holds only the new file, which is why the cake
        // test empties it before its second save.
        File saved = dir.listFiles()[0];
        assertTrue(saved.getName(), saved.getName().startsWith("Birthday"));
        click(output.findViewById(R.id.Slshare));
        await(() -> shadowOf(output).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(output).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, so type and stream are read from the
        // inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(type, send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a content URI from the app's FileProvider authority, not a file URI.
        assertEquals("com.talnedor.songmaker.provider", stream.getAuthority());
        return saved;
    }

    // The saved image's centre, where the picked photo shows through the template's window.
    private static int centre(File saved) {
        // Samples the middle pixel; for a 640×360 image, that is (320, 180).
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static ActivityBdayCakeEditcake doneOnEditor(ActivityBdayCakeEditcake editor) throws Exception {
        // The editor counts as ready once lotti is hidden and Imgcreate has a drawable, and done
        // is tapped only then.
        await(() -> editor.lotti.getVisibility() == View.GONE && editor.Imgcreate.getDrawable() != null);
        click(editor.Imgdone);
        // The done tap must leave the composed bitmap in loadpopup's shared holder.
        assertNotNull(loadpopup.getLoadPopup().bitmap);
        return editor;
    }

    private static File redPhoto(Activity activity) throws Exception {
        // A 64×36 photo keeps a 16:9 shape, like the greeting crop. Every pixel is red, so any
        // pixel sampled from the photo must equal Color.RED.
        Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(activity.getExternalFilesDir(null), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // Answers the photo picker with a photo, then the crop it asks for with the cropped photo.
    private static Intent pickAndCrop(Activity activity, File photo) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult picker = nextForResult(activity);
        // The picker's answer carries the photo's file URI as data, after which the screen must
        // ask for a crop.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = nextForResult(activity);
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // The crop answers with the same file as its output URI, so the cropped photo is the red
        // one unchanged.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(photo)));
        // Returned so that callers can check the crop's aspect-ratio extras.
        return crop.intent;
    }

    @Test
    public void nameOnCakeWithTextStickerAndPhotoThenSaveAndShare() throws Exception {
        ActivityBdayCakeSelectCake select = Robolectric.buildActivity(ActivityBdayCakeSelectCake.class).setup().get();
        await(() -> select.RvCakelist.getAdapter() != null);
        // no name: the message's OK leaves the screen open for one
        click(select.ImgDone);
        yesOnDialog();
        assertFalse(select.isFinishing());
        select.edtname.setText("Asha");
        click(select.ImgDone);
        assertEquals(View.VISIBLE, select.RvCakelist.getVisibility());
        // Once the list shows, no progress dialog may remain open over it.
        assertFalse("a progress dialog is left over the list", loadpopup.getLoadPopup().progressDialog != null);
        clickItem(select.RvCakelist, 0);
        ActivityBdayCakeEditcake editor = next(select, ActivityBdayCakeEditcake.class);
        assertEquals("Name On Cake", editor.TvTitle.getText().toString());

        // the name as text art, from the text editor with its fonts and colours
        click(editor.llText);
        ShadowActivity.IntentForResult forText = nextForResult(editor);
        // The name typed on the select screen is handed to the text editor as its starting text.
        assertEquals("Asha", forText.intent.getStringExtra("text"));
        ActivityTextEditor textEditor = Robolectric.buildActivity(ActivityTextEditor.class, forText.intent).setup().get();
        textEditor.edttext.setText("Asha");
        // These are indices into the editor's font and colour lists; colour index 2 yields red, as
        // the next assertion checks.
        textEditor.onFontSelected(2);
        click(textEditor.llTextColor);
        textEditor.onColorSelected(2);
        assertEquals(Color.RED, textEditor.tvText.getCurrentTextColor());
        later();
        click(textEditor.imgdone);
        yesOnDialog();
        assertTrue(textEditor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(textEditor).getResultCode());
        assertNotNull(loadpopup.getLoadPopup().bitmaptext);
        // The two activities are built apart, so the result is handed to the editor by hand. The
        // text bitmap is already in loadpopup, so an empty intent is enough.
        shadowOf(editor).receiveResult(forText.intent, Activity.RESULT_OK, new Intent());
        assertEquals(1, editor.stickerView.stickers.size());

        // a sticker from the assets' tabs
        click(editor.llsticker);
        await(() -> editor.findViewById(R.id.Rvthumbnails) != null);
        clickItem(editor.findViewById(R.id.Rvthumbnails), 0);
        // The sticker joins the text art, making two items on the canvas.
        assertEquals(2, editor.stickerView.stickers.size());

        doneOnEditor(editor);
        ActivityOutput result = next(editor, ActivityBdayCakeEditedResultcake.class);
        saveAndShare(result, "image/png");

        // photo on cake: a gallery photo, cropped, on the cake
        click(select.btncollage);
        // Switching to photo cakes reloads the list, so the wait compares its count with
        // photocakelist rather than only checking for an adapter.
        await(() -> select.RvCakelist.getAdapter() != null && select.RvCakelist.getAdapter().getItemCount() == Constants.photocakelist.size());
        clickItem(select.RvCakelist, 0);
        ActivityBdayCakeEditcake photoEditor = next(select, ActivityBdayCakeEditcake.class);
        // The photo-cake editor must be opened with mode 6.
        assertEquals(6, photoEditor.getIntent().getIntExtra("mode", 0));
        later();
        click(photoEditor.llGallery);
        pickAndCrop(photoEditor, redPhoto(photoEditor));
        await(() -> photoEditor.Imgpick.getDrawable() != null);
        doneOnEditor(photoEditor);
        // the file names go by the second: the cake saved above is cleared so that this one counts
        for (File saved : savedDir(select).listFiles()) saved.delete();
        // A red centre in the saved card shows that the picked photo made it through the cake's
        // window into the output file.
        assertEquals(Color.RED, centre(saveAndShare(next(photoEditor, ActivityBdayCakeEditedResultcake.class), "image/png")));

        // offline, the result screen still shows the card just made
        shadowOf((ConnectivityManager) select.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Built from a copy of the first result's intent, the screen must still show an image with
        // no network.
        ActivityOutput offline = Robolectric.buildActivity(ActivityOutput.class, new Intent(result.getIntent())).setup().get();
        assertNotNull(offline.Imgoutput.getDrawable());
    }

    @Test
    public void greetingCardWithCroppedFilteredPhotoThenSaveAndShare() throws Exception {
        ActivityBdayGreetingSelectFrame select = Robolectric.buildActivity(ActivityBdayGreetingSelectFrame.class).setup().get();
        later();
        // Frame 1 is tapped, and its position must reach the filter screen in the extras checked
        // below.
        clickItem(select.Rvframelist, 1);
        File photo = redPhoto(select);
        Intent crop = pickAndCrop(select, photo);
        // the crop keeps the card's 16:9 shape
        assertEquals(16f, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(9f, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);

        FilterMainActivity filter = next(select, FilterMainActivity.class);
        // Mode 2 and position 1 carry the chosen greeting frame on to the filter screen.
        assertEquals(2, filter.getIntent().getIntExtra("mode", 0));
        assertEquals(1, filter.getIntent().getIntExtra("position", -1));
        // Advances the clock a second so the filter thumbnails are in place before one is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the "Mono" thumbnail turns the red photo grey
        clickItem(filter.thumbnailList, 1);
        Bitmap shown = ((BitmapDrawable) filter.placeHolderImage.getDrawable()).getBitmap();
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // Equal red, green and blue channels mean grey. Pure red turned grey must land strictly
        // between black and 200, ruling out both an unchanged photo and a blank one.
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.red(pixel), Color.blue(pixel));
        assertTrue(Color.red(pixel) > 0 && Color.red(pixel) < 200);

        click(filter.findViewById(R.id.Imgdone));
        ActivityBdayCakeEditcake editor = next(filter, ActivityBdayCakeEditcake.class);
        assertEquals("Birthday Greeting", editor.TvTitle.getText().toString());
        assertEquals(View.VISIBLE, editor.Imgpick.getVisibility());
        assertNotNull(editor.Imgpick.getDrawable());
        doneOnEditor(editor);
        // The saved card's centre matches the filtered pixel, so the filter carried through to the
        // saved output.
        assertEquals(pixel, centre(saveAndShare(next(editor, ActivityBdayCakeEditedResultcake.class), "image/png")));
    }

    @Test
    public void wishesImagesByCategoryPagerShareAndEdit() throws Exception {
        ActivityBdayImageSelectCategory categories = Robolectric.buildActivity(ActivityBdayImageSelectCategory.class).setup().get();
        RecyclerView list = categories.findViewById(R.id.Rvimgcategory);
        // Position 8 must be the "friend" category, as the cat extra confirms.
        clickItem(list, 8);
        ActivityBdayImageListofImages grid = next(categories, ActivityBdayImageListofImages.class);
        assertEquals("friend", grid.getIntent().getStringExtra("cat"));
        await(() -> grid.Rvcategory.getAdapter() != null);
        // The stub serves three images for this category.
        assertEquals(3, Constants.imagelist.size());
        clickItem(grid.Rvcategory, 2);
        ActivityBdayImagePager pager = next(grid, ActivityBdayImagePager.class);
        // The pager opens at the tapped image, index 2.
        assertEquals(2, pager.viewPager.getCurrentItem());

        View page = pager.viewPager.getChildAt(0);
        // Waits until the page's image view exists and has loaded its picture before sharing.
        await(() -> pager.findViewById(R.id.imgbday) != null
                && ((android.widget.ImageView) pager.findViewById(R.id.imgbday)).getDrawable() != null);
        click(pager.findViewById(R.id.share));
        ActivityOutput output = next(pager, ActivityOutput.class);
        assertEquals("Birthday Image", output.TvTitle.getText().toString());
        saveAndShare(output, "image/png");

        click(pager.findViewById(R.id.edit));
        ActivityBdayCakeEditcake editor = next(pager, ActivityBdayCakeEditcake.class);
        // The edit button opens the shared editor, titled for images.
        assertEquals("Birthday Images", editor.TvTitle.getText().toString());
        assertNotNull(page);
    }

    @Test
    public void quoteOnAnImageAndOwnQuoteShared() throws Exception {
        ActivityQuotesList quotes = Robolectric.buildActivity(ActivityQuotesList.class).setup().get();
        // The first English quote is the one expected to travel as the text extra through both
        // screens.
        String first = quotes.getResources().getStringArray(R.array.quotes_english)[0];
        clickItem(quotes.Rvquotes, 0);
        ActivityQuotesSelectQuotesimage images = next(quotes, ActivityQuotesSelectQuotesimage.class);
        assertEquals(first, images.getIntent().getStringExtra("text"));
        clickItem(images.Rvframelist, 0);
        ActivityBdayCakeEditcake editor = next(images, ActivityBdayCakeEditcake.class);
        // mode 5 opens the text editor with the quote at once
        ShadowActivity.IntentForResult forText = nextForResult(editor);
        assertEquals(first, forText.intent.getStringExtra("text"));
        ActivityTextEditor textEditor = Robolectric.buildActivity(ActivityTextEditor.class, forText.intent).setup().get();
        assertEquals(first, textEditor.tvText.getText().toString());
        later();
        click(textEditor.imgdone);
        yesOnDialog();
        // As in the cake test, the text editor's result is handed to the editor by hand.
        shadowOf(editor).receiveResult(forText.intent, Activity.RESULT_OK, new Intent());
        assertEquals(1, editor.stickerView.stickers.size());
        doneOnEditor(editor);
        saveAndShare(next(editor, ActivityBdayCakeEditedResultcake.class), "image/png");

        // a quote of one's own on a coloured background
        click(quotes.findViewById(R.id.Imgadd));
        ActivityQuotesEditor own = next(quotes, ActivityQuotesEditor.class);
        own.Edtquotes.setText("Many happy returns");
        own.onColorSelected(3);
        click(own.imgsave);
        ActivityQuotesShare share = next(own, ActivityQuotesShare.class);
        File dir = savedDir(share);
        int before = fileCount(dir);
        Thread.sleep(1100); // files are named by the second
        click(share.imgdownload);
        // The share screen saves without an await, so the count must already have risen by one.
        assertEquals(before + 1, fileCount(dir));
        click(share.imgshare);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(share).getNextStartedActivity().getAction());
        // a permission request that was cut short answers with no results
        share.onRequestPermissionsResult(1, new String[0], new int[0]);
    }

    @Test
    public void gifSharedThenStillSavedOnce() throws Exception {
        ActivityBdayGIFSelectGIF gifs = Robolectric.buildActivity(ActivityBdayGIFSelectGIF.class).setup().get();
        clickItem(gifs.RvGifList, 1);
        ActivityOutput output = next(gifs, ActivityOutput.class);
        // The output screen receives the tapped GIF's URL from the list as its url extra.
        assertEquals(Constants.giflist.get(1).getImgurl(), output.getIntent().getStringExtra("url"));

        // sharing first must not count as saved (it went to the share folder only)
        click(output.findViewById(R.id.Slshare));
        await(() -> shadowOf(output).peekNextStartedActivity() != null);
        Intent send = shadowOf(output).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/gif", send.getType());

        File dir = savedDir(output);
        later();
        click(output.findViewById(R.id.Sldownload));
        // downloaded turns true only after the save has finished, so the folder is checked after
        // it.
        await(() -> output.downloaded);
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".gif"));
        // Stripping everything up to the last slash leaves the file name served from the stub's
        // media folder. Equal lengths mean the whole GIF was saved.
        byte[] served = Files.readAllBytes(new File("stubs/server/data/media", Constants.giflist.get(1).getImgurl().replaceAll(".*/", "")).toPath());
        assertEquals(served.length, saved[0].length());

        // a second save does not write another copy
        later();
        click(output.findViewById(R.id.Sldownload));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dir.listFiles().length);
    }

    @Test
    public void gifWhoseDownloadFailedCanBeSavedAgain() throws Exception {
        // Opens the output screen directly, with a URL the stub has no file for.
        Intent intent = new Intent().putExtra("url", base + "media/missing.gif").putExtra("from", "4").putExtra("name", "Birthday GIF");
        ActivityOutput output = Robolectric.buildActivity(ActivityOutput.class, intent).setup().get();
        later();
        click(output.findViewById(R.id.Sldownload));
        // A toast reports the failed download; downloaded must stay false and the folder stay
        // empty.
        await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertFalse(output.downloaded);
        assertEquals(0, fileCount(savedDir(output)));

        // The failed try left downloaded false, so a second save of a served GIF must go through
        // and write exactly one file.
        output.imageUrl = base + "media/gif1.gif";
        later();
        click(output.findViewById(R.id.Sldownload));
        await(() -> output.downloaded);
        assertEquals(1, fileCount(savedDir(output)));
    }
}
