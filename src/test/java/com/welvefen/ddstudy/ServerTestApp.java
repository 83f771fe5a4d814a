/*
 * Prepares each Robolectric test's application before the app's own start-up runs. onCreate clears
 * statics that the app and its libraries keep between tests, stops the previous server and starts
 * a new backend, and writes that backend's url() into the SERVER_ADDRESS preference. The static
 * server field is shared with the helpers below, which read the backend's records and post forms
 * to it. onTerminate and busy() work as a pair: onTerminate keeps polling busy() until it has
 * reported idle three times in a row. waitFor and waitWithClock drive the main looper while tests
 * wait for answers that arrive on other threads.
 */
package com.welvefen.ddstudy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;

import backend.Backend;

/**
 * The app as the tests run it: the stand-in backend (stubs/backend) runs on 127.0.0.1, started afresh from its
 * seed for each test, and the SERVER_ADDRESS setting names it before the app starts. Use with {@code @Config(application = ServerTestApp.class)}.
 */
public class ServerTestApp extends AppContext {
    /** A fresh server for each test's app, so that no test sees what another one changed. */
    public static Backend server;

    /**
     * Wraps the checked IOException so that onCreate, which cannot throw it, fails the test when
     * the backend cannot start.
     */
    private static Backend startServer() {
        try {
            // The port is passed as 0; the address the app is given comes from url() afterwards,
            // not from this number.
            return Backend.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The order of the steps matters: the statics are cleared, the server is replaced and its
     * address is saved, and only then does super.onCreate() start the app, so the app's start-up
     * sees this test's state and address.
     */
    @Override
    public void onCreate() {
        // Native graphics looks up its java.nio classes once, on the thread that first hands it a buffer; an image
        // decoded on a background thread first aborts the test JVM (Class not found: java/nio/FloatBuffer), so the
        // main thread does it first.
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        // The app keeps its preferences objects in statics, which outlive a test's own app.
        app.util.PrefsHelper.defaultPrefs = null;
        app.util.PrefsHelper.userPrefs = null;
        // A new process has no screens open: another test's chat left in the stack stops a share's "enter the chat?" prompt.
        app.call.screen.ActivityStack.activities.clear();
        app.call.screen.ActivityStack.INSTANCE.getTrackedActivities().clear();
        // The tabs keep their live screen in statics, which the update and privacy prompts are shown on: another test's dead tab is none.
        com.welvefen.ddstudy.android.activity.ActivityFindSomeone.instance = null;
        com.welvefen.ddstudy.android.activity.ActivityAskSomeone.instance = null;
        com.welvefen.ddstudy.android.activity.ActivityArticles.instance = null;
        com.welvefen.ddstudy.android.activity.ActivityRecentContacts.instance = null;
        com.welvefen.ddstudy.android.activity.ActivityPersonalInfoDetails.instance = null;
        // FileProvider keeps each authority's roots in a static cache, which names an earlier test's folders.
        try {
            // FileProvider's cache is a private static field, so it is reached by reflection; if
            // the library renames it, the catch below fails every test at app start.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The first app of the process finds null here; each later app stops the previous test's
        // server before it starts its own.
        if (server != null) server.stop();
        server = startServer();
        // commit() writes synchronously, so the address is already stored when super.onCreate()
        // and anything it starts read it.
        getSharedPreferences("DDStudy", MODE_PRIVATE).edit().putString("SERVER_ADDRESS", server.url()).commit();
        super.onCreate();
    }

    /**
     * At a test's end, waits (up to ten seconds) for the requests and background tasks it started: their answers are
     * posted to the main looper, which Robolectric then empties, so none of them runs on in the next test's app (an
     * old screen's loading dialog dismissed there, an old login clearing the new one's state). The toast timers stop too.
     */
    @Override
    public void onTerminate() {
        // Toast timers are cancelled first, so they are not counted in the wait below or left
        // running for the next test.
        app.util.ToastUtils.cancelToast();
        // Ten seconds of wall time bound the wait, so work that never ends lets the test finish
        // instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        // The loop needs three idle looks in a row, about 30 ms apart, because a finishing task
        // can queue another; for example busy, idle, idle, busy resets quiet to 0 and the count
        // starts over.
        while (quiet < 3 && System.currentTimeMillis() < end) {
            quiet = busy() ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting, and termination still goes ahead.
                Thread.currentThread().interrupt();
                break;
            }
        }
        super.onTerminate();
    }

    /** Whether a request or a background task of the app's is still running or waiting. */
    public static boolean busy() {
        app.permission.ui.TaskExecutor tasks = app.permission.ui.TaskExecutor.INSTANCE;
        synchronized (tasks) {
            // Busy means a task is running or one is queued; both are read inside one block
            // synchronized on the executor.
            if (tasks.getActiveCount().get() > 0 || !tasks.getQueue().isEmpty()) return true;
        }
        try {
            // The request pool is a private static of AbstractAjaxCallback, read by reflection; a
            // null pool counts as idle.
            java.lang.reflect.Field field = com.androidquery.callback.AbstractAjaxCallback.class.getDeclaredField("fetchExe");
            field.setAccessible(true);
            java.util.concurrent.ThreadPoolExecutor requests = (java.util.concurrent.ThreadPoolExecutor) field.get(null);
            // getTaskCount counts tasks that were queued, running or done, so completed below
            // total means some request is still waiting or running; ThreadPoolExecutor gives both
            // counts only approximately.
            return requests != null && requests.getCompletedTaskCount() < requests.getTaskCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds; the app's requests are answered on other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each turn, so a condition that already holds returns at
        // once without running the looper.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            // idle() runs only what is due now and does not move the looper's clock, so delayed
            // posts stay pending; waitWithClock is for those.
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives the request threads real time to answer between turns.
            Thread.sleep(20);
        }
    }

    /** Like waitFor, with the main looper's clock running on (100 ms a turn) for the app's delayed tasks. */
    public static void waitWithClock(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            // Each turn moves the looper clock 100 ms and runs what comes due; for example, a task
            // posted with a 1 s delay runs after about ten turns.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The server's own record of the user of this account (mobile or e-mail), where no endpoint answers it. */
    public static java.util.Map<?, ?> storedUser(String account) throws ReflectiveOperationException {
        // The backend keeps its records in a private field named store, reached by reflection.
        java.lang.reflect.Field f = server.getClass().getDeclaredField("store");
        f.setAccessible(true);
        Object store = f.get(server);
        java.lang.reflect.Method m = store.getClass().getDeclaredMethod("userByAccount", String.class);
        m.setAccessible(true);
        // The lookup runs while holding the store's monitor, so it does not interleave with code
        // that locks the same store.
        synchronized (store) {
            return (java.util.Map<?, ?>) m.invoke(store, account);
        }
    }

    /** The server's answer to a form POST, to see what it holds. */
    public static JSONObject post(String action, String form) throws IOException, JSONException {
        // Endpoints sit under /v3.php/ on the server's url; action is a path such as
        // Member/userLogin.
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "/v3.php/" + action).openConnection();
        // setDoOutput makes HttpURLConnection send a POST, with the form written as its body.
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The whole body is read as UTF-8 and parsed as JSON; an error status makes getInputStream
        // throw an IOException.
        return new JSONObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
