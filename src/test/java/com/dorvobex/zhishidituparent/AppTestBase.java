/*
 * Base for the app's Robolectric tests. It runs one StandInServer per test class, resets the app's
 * static singletons before each test, and does the system's part of starting activities. A test
 * launches an activity and acts on its views with type and click. It then calls next, which idles
 * the main looper through waitFor until the app has asked for another activity and builds that one
 * through launch. Each activity's controller is kept so returnTo can drive the caller back to
 * resumed, and handResult moves a finished activity's result to its caller.
 */
package com.dorvobex.zhishidituparent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.dorvobex.zhishidituparent.Activity.LoginActivity;
import com.dorvobex.zhishidituparent.Activity.MainActivity;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.View.ProgressDialogHelper;
import com.dorvobex.zhishidituparent.core.DatabaseHelper;
import com.dorvobex.zhishidituparent.core.HttpManager;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.sun.net.httpserver.HttpExchange;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
    /**
     * Shared by every test of the class and replaced outright by restartServer and answer, so
     * tests must read this field again rather than keep an earlier reference. It stays null when
     * the address came from the command line.
     */
    protected static StandInServer server;
    /**
     * Keyed by the activity instance that launch built; returnTo can only find activities that
     * went through launch in the current test.
     */
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // The first class of a run finds no property. It picks a free port by binding port 0,
        // closes that socket, and records both properties. Later classes then reuse the same base
        // URL, so the address the app read once stays right for the whole run.
        String base = System.getProperty("app.server");
        if (base == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                base = "http://127.0.0.1:" + socket.getLocalPort();
            }
            System.setProperty("app.server", base);
            System.setProperty("app.server.own", "true");
        }
        // A server is started only when this base class set the address itself; an address given
        // from outside gets no server here.
        if (Boolean.getBoolean("app.server.own")) {
            // The port is the digits after the last colon, so a base ending in ":54321" gives
            // 54321.
            server = new StandInServer().start(Integer.parseInt(base.substring(base.lastIndexOf(':') + 1)));
        }
    }

    @AfterClass
    public static void stopServer() {
        // Nulling the field lets the next class's startServer begin from nothing and keeps a
        // second stop from running.
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** The app keeps these in statics; each test has a new Application, so they start anew. */
    @Before
    public void resetAppStatics() throws Exception {
        // Each field is cleared by name through reflection, so renaming one of these fields in the
        // app makes every test fail here with NoSuchFieldException.
        setStatic(HttpManager.class, "instance", null);
        setStatic(DatabaseHelper.class, "instance", null);
        setStatic(DatabaseHelper.class, "database", null);
        setStatic(ToastUtil.class, "toast", null);
        // a device with its storage mounted (the login screen closes itself otherwise)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        setStatic(LoadingDialogHelper.class, "dialog", null);
        setStatic(ProgressDialogHelper.class, "dialog", null);
        // Controllers from the previous test refer to activities of an Application that no longer
        // exists.
        controllers.clear();
    }

    /** A new stand-in server with the seed data, for tests that change the server's state. */
    protected static void restartServer() throws Exception {
        // The same port is reused because the app's base URL was fixed when it first read the
        // address.
        int port = server.port();
        server.stop();
        server = new StandInServer().start(port);
    }

    /** A new stand-in server whose call {@code name} answers {@code body}; restartServer() ends it. */
    protected static void answer(String name, String body) throws Exception {
        int port = server.port();
        server.stop();
        // Only paths ending in "/" plus name get the given body. Because the slash is part of the
        // match, a name "login" does not catch ".../userlogin". Every other path falls through to
        // the seeded handler.
        server = new StandInServer() {
            @Override
            public synchronized void handle(HttpExchange ex) throws IOException {
                if (!ex.getRequestURI().getPath().endsWith("/" + name)) {
                    super.handle(ex);
                    return;
                }
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                // With the JDK's HttpServer, a length of -1 means no body, while 0 would mean a
                // chunked body of unknown length. An empty body is therefore sent as -1.
                ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
                ex.getResponseBody().write(bytes);
                ex.close();
            }
        }.start(port);
    }

    /** The versionName the app reports (the update check compares it with the server's). */
    protected static void setAppVersion(String versionName) {
        // Mutates the package info the shadow package manager hands out, so the app's own
        // getPackageInfo call for its package sees this versionName.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = versionName;
    }

    /** Logs in through the login screen's first tab and opens the main screen. */
    protected static MainActivity login(String account, String password) throws Exception {
        // The login screen is launched with no intent, so it is built with an empty one.
        Activity login = launch(LoginActivity.class, null);
        type(login, R.id.loginAccountInput, account);
        type(login, R.id.loginPasswordInput, password);
        click(login, R.id.loginSubmitButton);
        return (MainActivity) next(login, MainActivity.class);
    }

    /** The one tab fragment the main screen shows. */
    protected static Fragment shownTab(MainActivity main) throws Exception {
        // One idle first lets pending fragment transactions commit before the fragment list is
        // read.
        waitFor(() -> true);
        List<Fragment> visible = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The support FragmentManager's list can hold null slots, so those are skipped.
            if (fragment != null && fragment.isVisible()) {
                visible.add(fragment);
            }
        }
        // Zero or several visible fragments both fail, and the message lists what was found.
        if (visible.size() != 1) {
            throw new AssertionError("tabs shown: " + visible);
        }
        return visible.get(0);
    }

    /** Another client's call to the stand-in server (form POST to /app/NAME); returns the reply. */
    protected static String call(String name, String... keysAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        // Arguments are taken as key, value pairs. Only values are URL-encoded, so call("x", "a",
        // "1 2", "b", "c") posts "a=1+2&b=c". An odd count runs past the array's end.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(server.baseUrl() + "/app/" + name).openConnection();
        // setDoOutput makes HttpURLConnection send a POST.
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection.getInputStream throws an IOException for an error status, so a 4xx or
        // 5xx reply fails the test instead of returning its body.
        try (InputStream in = conn.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared on type itself, not inherited ones.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Idles the main looper until the condition holds (HTTP replies come on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives the condition 15 seconds of wall time. It is checked after every idle, so a
        // condition that already holds returns after a single idle. Exceptions thrown by the
        // condition propagate unchanged.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // The short sleep leaves time for background threads, such as HTTP reply threads, to
            // post to the main looper before the next idle.
            Thread.sleep(20);
        }
    }

    /** Waits for the next activity the app starts and launches it as the system would. */
    protected static Activity next(Activity from, Class<? extends Activity> expected) throws Exception {
        // A one-element array lets the lambda hand the intent it found back out.
        final Intent[] started = new Intent[1];
        // the main screen's update check may start an install intent (no component) at any time
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent() != null);
        // The started class must be exactly the expected one, not a subclass.
        if (!started[0].getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        }
        return launch(expected, started[0]);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the new activity through create, start, post-create, resume and visible
        // before it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /**
     * The system's part when {@code caller} comes back to the front (after an activity it started
     * has finished, or from the launcher): it restarts and, if it started {@code resultFrom} for a
     * result, receives that result before it resumes. {@code resultFrom} is null otherwise.
     */
    protected static void returnTo(Activity caller, Activity resultFrom) {
        // The caller must have been built by launch in this test, or no controller is found.
        ActivityController<?> controller = controllers.get(caller);
        // The result is delivered between restart and resume, the same order the platform uses for
        // onActivityResult before onResume.
        controller.pause().stop().restart();
        if (resultFrom != null) {
            handResult(caller, resultFrom);
        }
        controller.resume();
    }

    /** Hands a finished activity's result back to the activity that started it for a result. */
    protected static void handResult(Activity caller, Activity finished) {
        // The finished activity's own intent is the request the caller started. Robolectric
        // matches it to the caller's startActivityForResult call to find the request code.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** The app's preferences file. */
    protected static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Myshare", 0);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick runs the listener synchronously, but nothing is idled here. Work the
        // listener posts to the main looper waits for the next waitFor or next.
        view.performClick();
    }

    /** Takes the device off the network (the app asks ConnectivityManager.getActiveNetworkInfo). */
    protected static void offline() {
        // With a null active network, getActiveNetworkInfo returns null, which is what the app
        // checks.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
