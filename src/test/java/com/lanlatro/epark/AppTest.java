/*
 * Base for the app's Robolectric tests. Before each test it clears the app's singletons, starts a
 * StubServer that serves a JSON data file, and points HttpClient at it. After each test it stops
 * the server and the image loader. Helpers let tests pump the main looper until a condition holds,
 * deliver a location fix, and read a screen's visible texts as one string.
 */
package com.lanlatro.epark;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.http.HttpClient;
import com.lanlatro.epark.manager.DbManager;
import com.lanlatro.epark.manager.LocationManager;
import com.lanlatro.epark.wxapi.PayManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import rxbus.ecaray.com.rxbuslib.rxbus.RxBus;
import stubs.StubServer;

/** Starts the replacement server for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    /** Robolectric keeps classes between tests: the app's singletons start afresh, as in a new process. */
    @Before
    public void startServer() throws Exception {
        // Each listed class must have a static field named exactly instance, or getDeclaredField
        // throws and every test fails. Nulling it relies on each getInstance building a new
        // object.
        for (Class<?> singleton : new Class<?>[]{LocationManager.class, DbManager.class, RxBus.class, PayManager.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Port 0 is passed and the real port is read back with getPort. The data path is relative
        // to the working directory of the test run.
        server = new StubServer(0, Paths.get("stubs/server/data.json"));
        // The URL ends in a slash, and tests build page addresses by appending paths such as
        // "pages/manual" to serverUrl.
        HttpClient.serverUrl = "http://localhost:" + server.getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop();
        // The image loader's shared instance is destroyed so that it does not carry over into the
        // next test.
        ImageLoader.getInstance().destroy();
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten seconds of wall-clock time. Past that, the test fails with "timed out" instead of
        // hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idling runs whatever is already posted to the main looper. The short sleep gives
            // background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Sends a fix to Android's location service. */
    protected static void sendFix(double latitude, double longitude) {
        Location fix = new Location(android.location.LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The fix goes through the shadow of the system location service, so app code listening to
        // that service receives it as a network fix.
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** The texts a screen shows, in layout order. */
    protected static String texts(View view) {
        // INVISIBLE and GONE views, including whole hidden subtrees, contribute nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Only non-empty TextViews add text, in child order. For example, a group holding
            // texts "A", "" and "B" yields "[A][B]".
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
