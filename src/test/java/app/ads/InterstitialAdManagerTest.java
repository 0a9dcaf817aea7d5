package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.video.dorralio.MyApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class InterstitialAdManagerTest {

    @Test
    public void onlyEachIntervalthNavigationWaitsForAnAdAndWithNoFillTheAppStillMovesOn() {
        // the remote settings as SplashActivity stores them: ads on, one interstitial every 3 navigations
        MyApplication.preferences.edit().putString("app_details",
                "{\"adstatus\":\"1\",\"admob2inter\":\"inter-unit\",\"counter\":\"3\",\"interopener\":\"1\"}").commit();
        InterstitialAdManager.instance = null;
        InterstitialAdManager.skipCount = 0;
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        manager.intervalMillis = 0; // the taps here come faster than the 0.7 s the manager drops
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        List<Integer> movedOn = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            int navigation = i;
            manager.showInterstitial(activity, message -> movedOn.add(navigation));
        }
        // the first three move on at once; the fourth waits behind the loading dialog for an ad
        assertEquals(Arrays.asList(1, 2, 3), movedOn);
        assertTrue(manager.loadingDialog.isShowing());

        // no ad fills: after the 5 s wait the dialog goes and the fourth moves on too
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(Arrays.asList(1, 2, 3, 4), movedOn);
        assertFalse(manager.loadingDialog.isShowing());
    }
}
