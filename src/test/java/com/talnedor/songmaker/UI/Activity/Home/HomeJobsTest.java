/*
 * Robolectric tests drive the app's launch, home, "more", downloads, start, exit and privacy
 * screens by building an activity, clicking a view or calling a lifecycle method, then reading the
 * next started intent from the activity's shadow. The main looper's clock stays paused, so timed
 * steps such as the splash delay or a debounce window pass only when a test calls idle. The opened
 * helpers click a view, run 100 ms of queued work and pop the next intent, then return its target
 * class name, or its action when it names no component. setUp runs before every test: it resets
 * static state that outlives a test and grants the three runtime permissions, so each test starts
 * from the same permitted state unless it revokes them.
 */
package com.talnedor.songmaker.UI.Activity.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.ActivityOutput;
import com.talnedor.songmaker.UI.Activity.BirthdayAge.ActivityBdayReminderListOfBirthday;
import com.talnedor.songmaker.UI.Activity.BirthdayCake.ActivityBdayCakeSelectCake;
import com.talnedor.songmaker.UI.Activity.BirthdayFrame.ActivityBdayFrameSelectFrame;
import com.talnedor.songmaker.UI.Activity.BirthdayGif.ActivityBdayGIFSelectGIF;
import com.talnedor.songmaker.UI.Activity.BirthdayGreetings.ActivityBdayGreetingSelectFrame;
import com.talnedor.songmaker.UI.Activity.BirthdayImages.ActivityBdayImageSelectCategory;
import com.talnedor.songmaker.UI.Activity.BirthdayQuotes.ActivityQuotesList;
import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongEditname;
import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongListOfAllSong;
import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongMySong;
import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongSelectSong;
import com.talnedor.songmaker.UI.Activity.BirthdaySticker.WashapzBasedCode.StickerPackListActivity;
import com.video.dorralio.MyApplication;
import com.video.dorralio.activity.CreateMagicalVideoActivity;
import com.video.dorralio.activity.SavedVideoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.ads.InterstitialAdManager;

/** Launch, home with its drawer, the "more" screen, My downloads, start/exit/privacy screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HomeJobsTest {
    /**
     * Runtime permissions, given as raw strings, that setUp grants and the permission-refusal test
     * denies again.
     */
    static final String[] PERMISSIONS = {"android.permission.READ_MEDIA_AUDIO", "android.permission.RECORD_AUDIO",
            "android.permission.POST_NOTIFICATIONS"};

    @Before
    public void setUp() throws Exception {
        // The ad manager is a singleton, so its interval keeps whatever value an earlier test
        // left; setting it to zero gives every test the same start.
        InterstitialAdManager.getInstance().intervalMillis = 0;
        // ButterKnife's one-tap-at-a-time switch is static: a tap in an earlier test may have left it off
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is private, so reflection must open it first; the null target works because
        // the field is static.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Granting all three permissions here means a test that needs the refused state must call
        // denyPermissions itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /**
     * Runs every main-looper task that falls due within the next ms milliseconds of the paused
     * clock.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Because getNextStartedActivity consumes the intent, each call sees only what its own click
     * started. For example, a tile that opens a screen returns that screen's class name, a share
     * row returns ACTION_CHOOSER, and a click that starts nothing returns null.
     */
    static String opened(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(100);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    /**
     * This is the connectivity service whose shadow the offline test sets to no network and later
     * to a connected Wi-Fi network.
     */
    static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Test
    public void splashOpensHomeOrTheStartScreenAsTheSettingsSay() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 6000 ms lets the splash's delayed step and any settings fetch finish before its intents
        // are read.
        idle(6000);
        assertEquals(MainHomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second intent here would mean the next screen had been started twice.
        assertNull("a failed settings fetch opens the next screen once", shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());

        // commit writes synchronously, so the splash built next reads app_details with
        // appscreennumber 1 and opens StartActivity instead of home.
        MyApplication.preferences.edit().putString("app_details", "{\"appscreennumber\":\"1\",\"adstatus\":\"0\"}").commit();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(6000);
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineSplashOffersQuitAndRetry() {
        // A null active network makes the device look offline, so the splash shows its Quit/Retry
        // dialog instead of moving on.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The shadow keeps the most recently shown dialog, which here is the splash's offline
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.clickQuit).performClick();
        assertTrue(splash.isFinishing());

        // A second launch, still offline, so Retry can be tried while there is no network and then
        // with one.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        dialog = ShadowDialog.getLatestDialog();
        idle(1300); // Retry answers once per 1.2 s (of the app's clock)
        dialog.findViewById(R.id.clickRetry).performClick();
        assertTrue("still offline: the dialog stays", dialog.isShowing());
        // After the network is switched to a connected Wi-Fi and another 1.3 s has passed the
        // Retry window, the next Retry closes the dialog and the splash goes on to home.
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        idle(1300);
        dialog.findViewById(R.id.clickRetry).performClick();
        assertFalse(dialog.isShowing());
        idle(6000);
        assertEquals(MainHomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeTilesAndDrawerOpenTheirScreens() {
        // Each opened call pops its own intent, so each of the five tile asserts checks the screen
        // opened by one click.
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        assertEquals(ActivitySongListOfAllSong.class.getName(), opened(home, R.id.btnSong));
        assertEquals(ActivitySongEditname.class.getName(), opened(home, R.id.btncreatesong));
        assertEquals(ActivityBdayCakeSelectCake.class.getName(), opened(home, R.id.imgName));
        assertEquals(ActivityMyDownload.class.getName(), opened(home, R.id.imgmydownload));
        assertEquals(AdditionalActivity.class.getName(), opened(home, R.id.relAdditional));

        // Drawer rows come from the adapter, not from the laid-out list; getView with a null
        // convertView inflates a new row for the position.
        ListView menu = home.findViewById(R.id.lst_menu_items);
        String[][] items = {{"Birthday Gif", ActivityBdayGIFSelectGIF.class.getName()},
                {"Sticker Maker", StickerPackListActivity.class.getName()},
                {"Birthday Reminder", ActivityBdayReminderListOfBirthday.class.getName()},
                {"Tell your friends", Intent.ACTION_CHOOSER}, {"Rate us", Intent.ACTION_VIEW},
                {"Privacy Policy", Intent.ACTION_VIEW}, {"Our Apps (Ad)", Intent.ACTION_VIEW}};
        for (String[] item : items) {
            // Positions are found by item name in home.menuItems, so the drawer's order doesn't
            // matter; get() throws if a name is absent, which fails the test.
            int position = home.menuItems.indexOf(home.menuItems.stream().filter(m -> m.getName().equals(item[0])).findFirst().get());
            View row = menu.getAdapter().getView(position, null, menu);
            // item[0] is the failure message as well as the name. Share, rating, privacy and
            // other-apps rows start implicit intents, so for those rows their action is compared.
            assertEquals(item[0], item[1], opened(row, R.id.llmenu, home));
        }
        // Remove Ads: Play Billing finds no product here, so nothing is bought
        int removeAds = home.menuItems.indexOf(home.menuItems.stream().filter(m -> m.getName().equals("Remove Ads")).findFirst().get());
        // Clicked without opened because no intent is expected; the toast and the purchase flag
        // are the only outcomes checked.
        menu.getAdapter().getView(removeAds, null, menu).findViewById(R.id.llmenu).performClick();
        assertEquals("Please try again...", ShadowToast.getTextOfLatestToast());
        assertFalse(com.talnedor.songmaker.Utils.PrefPurchaseUtil.isAdPurchaseFound(home));
    }

    /**
     * Drawer rows are outside the activity's view tree, so the click goes to the row and the
     * intent is read from the given activity; next is dereferenced with no null check, so every
     * click here must start an intent.
     */
    static String opened(View row, int id, Activity activity) {
        row.findViewById(id).performClick();
        idle(100);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void homeRulesPermissionRefusalAndBack() {
        // Revokes the permissions setUp granted, so home opens in the refused state.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        shadowOf(home).getNextStartedActivity(); // the notification permission prompt
        assertNull("refused: the songs stay closed", opened(home, R.id.btnSong));
        // With checkreadwrite set in permispref, a denied POST_NOTIFICATIONS result under request
        // code 123 is delivered directly, and the test expects no dialog to follow.
        home.getSharedPreferences("permispref", 0).edit().putBoolean("checkreadwrite", true).commit();
        home.onRequestPermissionsResult(123, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull("a refused notification prompt offers no storage settings", ShadowDialog.getLatestDialog());

        // back: exits at first; after a few launches it asks for a rating once
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // A launch count of 3 stored under value in MyPrefs, and the static rateDismissed cleared,
        // put a freshly built home into the state where back asks for a rating.
        home.getSharedPreferences("MyPrefs", 0).edit().putInt("value", 3).commit();
        MainHomeActivity.rateDismissed = false;
        home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        // On the new home, the first back keeps the activity and shows the rating dialog, and the
        // second back finishes it.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void moreScreenOpensItsSixJobs() {
        AdditionalActivity more = Robolectric.buildActivity(AdditionalActivity.class).setup().get();
        assertEquals(CreateMagicalVideoActivity.class.getName(), opened(more, R.id.video));
        assertEquals(ActivitySongSelectSong.class.getName(), opened(more, R.id.btnownvoice));
        assertEquals(ActivityBdayGreetingSelectFrame.class.getName(), opened(more, R.id.imgGreeting));
        assertEquals(ActivityBdayFrameSelectFrame.class.getName(), opened(more, R.id.imgPhoto));
        assertEquals(ActivityBdayImageSelectCategory.class.getName(), opened(more, R.id.imgWish));
        assertEquals(ActivityQuotesList.class.getName(), opened(more, R.id.imgquotes));
    }

    @Test
    public void myDownloadsListsOpensAndDeletesSavedImages() throws Exception {
        ActivityMyDownload downloads = Robolectric.buildActivity(ActivityMyDownload.class).setup().get();
        assertEquals(MyImageActivity.class.getName(), opened(downloads, R.id.btnimage));
        assertEquals(ActivitySongMySong.class.getName(), opened(downloads, R.id.btnsong));
        assertEquals(SavedVideoActivity.class.getName(), opened(downloads, R.id.btnVideo));

        // The saved images are read from the Birthday song with name folder under the app's
        // external files dir, so a small card.png is written there before MyImageActivity is
        // built.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(""), "Birthday song with name");
        dir.mkdirs();
        File card = new File(dir, "card.png");
        try (FileOutputStream out = new FileOutputStream(card)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        MyImageActivity images = Robolectric.buildActivity(MyImageActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = images.findViewById(R.id.Rvfilelist);
        // Robolectric lays nothing out on its own; measuring and laying out at 320 x 480 makes the
        // RecyclerView create its first row.
        list.measure(0, 0);
        list.layout(0, 0, 320, 480);
        View item = list.getChildAt(0);
        item.findViewById(R.id.imgShape).performClick();
        idle(100);
        Intent output = shadowOf(images).getNextStartedActivity();
        assertEquals(ActivityOutput.class.getName(), output.getComponent().getClassName());
        assertEquals(card.getAbsolutePath(), output.getStringExtra("file"));
        // The output screen receives the file's absolute path and a from value of 00.
        assertEquals("00", output.getStringExtra("from"));

        idle(1600); // delete answers once per 1.5 s
        item.findViewById(R.id.imgdelete).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(card.exists());
    }

    @Test
    public void startExitAndPrivacyScreens() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(MainHomeActivity.class.getName(), opened(start, R.id.btnSong));
        // Back on the start screen opens the exit activity instead of finishing; Robolectric
        // doesn't run that activity, so the test builds it separately.
        start.onBackPressed();
        assertEquals(ExitdialogActiivty.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        ExitdialogActiivty exit = Robolectric.buildActivity(ExitdialogActiivty.class).setup().get();
        exit.findViewById(R.id.yes).performClick();
        assertTrue(exit.isFinishing());

        // The screen's webview field is read directly, and its shadow records the last URL passed
        // to loadUrl.
        ActivityPrivacypolicy privacy = Robolectric.buildActivity(ActivityPrivacypolicy.class).setup().get();
        assertEquals("https://policy.example/privacy", shadowOf(privacy.webview).getLastLoadedUrl());
    }
}
