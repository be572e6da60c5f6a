package com.dorvobex.zhishidituparent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dorvobex.zhishidituparent.core.DatabaseHelper;
import com.dorvobex.zhishidituparent.core.HttpManager;
import com.dorvobex.zhishidituparent.core.ToastUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * Runs the app under Robolectric against a fresh stand-in server (one per test class, on one
 * loopback port for the whole run, since ApiUrls reads -Dapp.server once; a server given with
 * -Dapp.server on the command line is used as it is), and does the host's
 * part: launching the activities the app starts and idling the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        String base = System.getProperty("app.server");
        if (base == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                base = "http://127.0.0.1:" + socket.getLocalPort();
            }
            System.setProperty("app.server", base);
            System.setProperty("app.server.own", "true");
        }
        if (Boolean.getBoolean("app.server.own")) {
            server = new StandInServer().start(Integer.parseInt(base.substring(base.lastIndexOf(':') + 1)));
        }
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** The app keeps these in statics; each test has a new Application, so they start anew. */
    @Before
    public void resetAppStatics() throws Exception {
        setStatic(HttpManager.class, "instance", null);
        setStatic(DatabaseHelper.class, "instance", null);
        setStatic(DatabaseHelper.class, "database", null);
        setStatic(ToastUtil.class, "toast", null);
        // a device with its storage mounted (the login screen closes itself otherwise)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Idles the main looper until the condition holds (HTTP replies come on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Waits for the next activity the app starts and launches it as the system would. */
    protected static Activity next(Activity from, Class<? extends Activity> expected) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!started[0].getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        }
        return launch(expected, started[0]);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }

    /** Takes the device off the network (the app asks ConnectivityManager.getActiveNetworkInfo). */
    protected static void offline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
