/*
 * Starts a fresh stub HTTP server before each test and points the app at it through the app.server
 * system property, then undoes both afterwards.
 */
package com.video.dorralio.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;

import server.StubServer;

/** The video maker's tests run against the stub server, with taps faster than the ad manager's 0.7 s. */
public abstract class VideoTestBase {
    HttpServer server;
    String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; the port actually bound is read back below.
        server = StubServer.start(0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("app.server", base);
        app.ads.InterstitialAdManager.getInstance().intervalMillis = 0;
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("app.server");
    }

    /**
     * Checks the condition every 20 ms for up to 30 s, idling the main looper between checks so
     * that posted work runs. If the condition is still false at the end, the test fails with the
     * given description.
     */
    static void await(String what, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!done.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, done.call());
    }
}
