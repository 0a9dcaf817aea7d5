package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.ads.InterstitialAdManager;
import server.StubServer;

/** The song screens' tests: the stub server stands in for the app's server and media hosts. */
public abstract class SongScreensTestBase {
    public HttpServer server;
    public String base;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("app.server", base);
        // every song the screens open plays 1.5 s here (Robolectric's MediaPlayer has no decoder);
        // a file that is not there can't be opened
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> source(dataSource).startsWith("/")
                && !new File(source(dataSource)).exists() ? null : new ShadowMediaPlayer.MediaInfo(1500, 0));
        InterstitialAdManager.getInstance().intervalMillis = 0;
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("app.server");
    }

    public static String source(DataSource dataSource) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            return String.valueOf(field.get(dataSource));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (and waits for background tasks) until done answers true. */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.call());
    }

    /** The share chooser's inner intent (ACTION_SEND), or null when the activity started none. */
    public static Intent sharedIntent(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return chooser == null || !Intent.ACTION_CHOOSER.equals(chooser.getAction()) ? null
                : (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
