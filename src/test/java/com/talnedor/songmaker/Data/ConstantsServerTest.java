/*
 * Runs Constants' network calls against a local stub server. Each test starts the server on a free
 * port and puts its base URL in the app.server property. A call's callback then writes its error
 * flag into result, and await pumps the main looper until that flag, or another condition, is set.
 */
package com.talnedor.songmaker.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.util.concurrent.Callable;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.StubServer;

/** Lists and the name check come from the stub server's data, through Constants and ApiInterface. */
@RunWith(RobolectricTestRunner.class)
public class ConstantsServerTest {
    private HttpServer server;
    private String base;
    /**
     * A one-slot array so the lambda can set it; null means no answer has come yet.
     */
    private final Boolean[] result = new Boolean[1];
    private final Constants.MyCallback callback = error -> result[0] = error;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back for the base URL.
        server = StubServer.start(0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The base URL reaches the code under test through this property, and stopServer clears it
        // again.
        System.setProperty("app.server", base);
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("app.server");
    }

    private void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // Polls every 20 ms for up to 10 s and idles the main looper each time, so callbacks
        // posted there get to run.
        while (!done.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last check after the deadline turns a timeout into a failure with a message.
        assertTrue("no answer from the stub server", done.call());
    }

    @Test
    public void wishesImagesOfOneCategory() throws Exception {
        Constants.getimagelist(callback, "friend");
        await(() -> result[0] != null);
        // False means the call reported no error.
        assertFalse(result[0]);
        assertEquals(3, Constants.imagelist.size());
        for (ModelCake image : Constants.imagelist) {
            assertTrue(image.getImgname(), image.getImgname().startsWith("friend "));
            assertTrue(image.getImgurl(), image.getImgurl().startsWith(base + "media/"));
        }
    }

    @Test
    public void nameCheckKnownAndUnknown() throws Exception {
        Constants.createsong(callback, "RAHUL");
        await(() -> result[0] != null);
        assertFalse(result[0]);

        // Reset so the second await waits for a fresh answer and does not see the first one.
        result[0] = null;
        Constants.createsong(callback, "QWERTYX");
        await(() -> result[0] != null);
        // An unknown name comes back as an error.
        assertTrue(result[0]);
        Constants.callname("Qwertyx");
        // The mixed-case name must reach the server in upper case.
        await(() -> StubServer.requestedNames.contains("QWERTYX"));
    }
}
