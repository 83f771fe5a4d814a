/*
 * Sends one device-information report (app key, SDK, OS level, maker, model and a compat id). If
 * checkResult does not see HTTP 200, it starts a timer that re-sends the same report for about a
 * minute. Each timer callback goes through reportIfNotDisposed, so dispose both stops future sends
 * and cancels the timer. The timer and the disposed flag are volatile because the timer is built
 * on the main thread while checkResult and dispose read or write them from the thread that calls
 * them.
 */
package com.netease.nrtc.reporter.device;

import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;

import com.netease.nrtc.compat.CompatIdProvider;
import com.netease.nrtc.base.http.HttpClient;
import com.netease.nrtc.base.thread.ThreadHelper;
import com.netease.nrtc.engine.impl.EngineState;
import com.netease.nrtc.reporter.BaseReporter;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoReporter extends BaseReporter {
    private volatile CountDownTimer timer;
    private volatile boolean disposed = false;

    /**
     * Private constructor, so reportDeviceInfo is the only way to create and send one.
     */
    private DeviceInfoReporter(Context context) {
        super(context);
    }

    @Override
    public String eventName() {
        return "deviceinfo";
    }

    @Override
    public void prepare() {

    }

    // reports again every 15 s for one minute after a failed report
    private void startRetryTimer() {
        ThreadHelper.runOnMainThread(() -> {
            // Built inside the main-thread runnable because a CountDownTimer delivers its ticks
            // through a Handler on the thread's looper. Besides the periodic ticks, onFinish sends
            // once more when the minute ends.
            timer = new CountDownTimer(60*1000, 15*1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    reportIfNotDisposed();
                }

                @Override
                public void onFinish() {
                    reportIfNotDisposed();
                }
            };
            timer.start();
        });
    }

    /**
     * Every timer callback passes through here, so a report disposed mid-window sends nothing
     * further.
     */
    private void reportIfNotDisposed() {
        if (disposed) {
            return;
        }
        report();
    }

    @Override
    public void addFilePart(PrintWriter writer, OutputStream out) throws IOException {

    }

    @Override
    public void addPrivateFiled(JSONObject event) throws JSONException {
        JSONObject deviceInfo = new JSONObject();
        deviceInfo.put("app_key", EngineState.appKey);
        deviceInfo.put("sdk_ver", "4.10.0");
        deviceInfo.put("platform", "Android");
        deviceInfo.put("compat_id", CompatIdProvider.get(context).getCompatId());
        deviceInfo.put("os_ver", String.valueOf(Build.VERSION.SDK_INT));
        deviceInfo.put("manufacturer", Build.MANUFACTURER);
        deviceInfo.put("model", Build.MODEL);
        event.put(eventName(), deviceInfo);
    }

    @Override
    public boolean checkResult(HttpClient.HttpResult result) {
        // A null result, such as a request that never completed, counts as a failure just like a
        // non-200 status.
        boolean success = result != null && result.statusCode == HttpURLConnection.HTTP_OK;
        // The null check keeps later failures during the retry window from starting another timer
        // once one exists.
        if (!success && timer == null) {
            startRetryTimer();
        }
        return success;
    }

    @Override
    public boolean isCommit() {
        return true;
    }

    @Override
    public void dispose() {
        // Set before cancelling, so a tick that is already queued sees the flag and skips its
        // send.
        disposed = true;
        if (timer != null) {
            timer.cancel();
        }
    }

    public static void reportDeviceInfo() {
        // Takes the context stored in the engine state, so that state must hold one before this is
        // called.
        DeviceInfoReporter reporter = new DeviceInfoReporter(EngineState.context);
        reporter.report();
    }
}
