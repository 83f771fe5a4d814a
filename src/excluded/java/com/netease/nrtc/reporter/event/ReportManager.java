/*
 * Collects statistics and event items from across the engine and uploads them in batches, each as
 * one multipart form POST sent from a dedicated handler thread. submit routes each item by its
 * exact class to one ReportEvent buffer. A flush runs every 60 seconds and also early once enough
 * items have been submitted. collectAndSend drains every non-empty buffer into one JSON object
 * keyed by event name, and upload wraps that object with a common header. start must run first
 * because it creates the handler; stop disables intake, sends whatever is left and quits the
 * thread.
 */
package com.netease.nrtc.reporter.event;

import android.os.Handler;
import android.os.HandlerThread;

import com.netease.nrtc.base.Trace;
import com.netease.nrtc.base.http.HttpClient;
import com.netease.nrtc.base.device.DeviceUtils;
import com.netease.nrtc.base.HandlerUtils;
import com.netease.nrtc.engine.impl.EngineState;
import com.netease.nrtc.reporter.disconnect.DisconnectEvent;
import com.netease.nrtc.reporter.disconnect.DisconnectItem;
import com.netease.nrtc.reporter.function.FunctionEvent;
import com.netease.nrtc.reporter.function.FunctionItem;
import com.netease.nrtc.reporter.ipchange.IpChangeEvent;
import com.netease.nrtc.reporter.ipchange.IpChangeItem;
import com.netease.nrtc.reporter.stats.audio.AudioStatsEvent;
import com.netease.nrtc.reporter.stats.audio.AudioStatsItem;
import com.netease.nrtc.reporter.stats.video.VideoStatsEvent;
import com.netease.nrtc.reporter.stats.video.VideoStatsItem;
import com.netease.nrtc.reporter.record.RecordEvent;
import com.netease.nrtc.reporter.record.RecordItem;
import com.netease.nrtc.reporter.network.NetworkStatsEvent;
import com.netease.nrtc.reporter.network.NetworkStatsItem;
import com.netease.nrtc.sdk.NRtc;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportManager {

    /**
     * Created by start. Every flush runs on this handler's thread, so two collectAndSend calls
     * never overlap.
     */
    private Handler handler;

    /**
     * Counts submissions, including items whose class has no buffer. It is reset only after an
     * upload that actually had data.
     */
    private int eventCount = 0;

    /**
     * Keyed by the item's concrete class, so an instance of a subclass of a listed class finds no
     * buffer and is not stored.
     */
    private HashMap<Class, ReportEvent> reporters = new HashMap<>();

    /**
     * Gates submit: it is false until start and false again after stop.
     */
    private final AtomicBoolean enabled = new AtomicBoolean();

    /**
     * Each run reschedules itself through scheduleFlush, which drops the pending task first. So
     * after an early flush, the next periodic one comes 60 s later rather than on the old
     * schedule.
     */
    private Runnable reportTask = new Runnable() {
        @Override
        public void run() {
            collectAndSend();
            scheduleFlush(60 * 1000l);
        }
    };

    public static class SingletonHolder {

        public static final ReportManager INSTANCE = new ReportManager();

    }

    public static ReportManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Static, so it survives stop and start cycles until setSessionId replaces it. It goes into
     * the header only when it is non-null.
     */
    private static String sessionId;

    public void start() {
        HandlerThread thread = new HandlerThread("report_manager");
        thread.start();
        this.handler = new Handler(thread.getLooper());;
        scheduleFlush(60 * 1000l);
        this.enabled.set(true);
    }

    public void stop() {
        this.enabled.set(false);
        // Drops the pending periodic flush so that the final flush posted next is the last one;
        // the thread's looper then quits.
        handler.removeCallbacks(reportTask);
        handler.post(new Runnable() {
            @Override
            public void run() {
                collectAndSend();
                HandlerUtils.quit(handler);
            }
        });
    }

    /**
     * Creates one buffer per supported item class.
     */
    private ReportManager() {
        reporters.put(FunctionItem.class, new FunctionEvent());
        reporters.put(IpChangeItem.class, new IpChangeEvent());

        reporters.put(NetworkStatsItem.class, new NetworkStatsEvent());
        reporters.put(VideoStatsItem.class, new VideoStatsEvent());
        reporters.put(AudioStatsItem.class, new AudioStatsEvent());
        reporters.put(RecordItem.class, new RecordEvent());
        reporters.put(DisconnectItem.class, new DisconnectEvent());
    }

    private void scheduleFlush(long delay) {
        // Removing first guarantees at most one pending delayed flush.
        handler.removeCallbacks(reportTask);
        handler.postDelayed(reportTask, delay);
    }

    public void submit(ReportItem item) {
        if (!enabled.get()) {
            return;
        }
        boolean flush;
        synchronized (this) {
            ReportEvent event = reporters.get(item.getClass());
            if (event != null) {
                event.addItem(item);
            }
            eventCount++;
            // every 20th submitted item triggers an immediate upload
            flush = (eventCount % 20 == 0);
        }
        // The flush is posted rather than run here, so the submitting thread never does the
        // network upload itself.
        if (flush && handler != null) {
            handler.post(reportTask);
        }
    }

    private void collectAndSend() {
        boolean hasEvent = false;
        JSONObject json = new JSONObject();
        synchronized (this) {
            try {
                // Each non-empty buffer becomes one key. For example, two FunctionItems and one
                // IpChangeItem give {"function":[a,b],"ipChange":[c]}.
                for (Map.Entry<Class, ReportEvent> entry : reporters.entrySet()) {
                    ReportEvent event = entry.getValue();
                    if (event.hasItems()) {
                        json.put(event.eventName(), event.toJsonArray());
                        hasEvent = true;
                        // Cleared while the lock is still held, so items submitted during the
                        // upload land in the next batch.
                        event.clearItems();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // When nothing was buffered, no request is made and the counter is left unchanged.
        if (!hasEvent) {
            return;
        }

        upload(json);
        eventCount = 0;
    }

    public static void setSessionId(String sid) {
        Trace.log("ReportManager", "sessinId " + sid);
        sessionId = sid;
    }

    /**
     * Built fresh for each upload, so time is the send moment rather than the moment the items
     * were submitted.
     */
    public JSONObject buildCommonHeader() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ver", "2.0");
        json.put("sdk_type", "nrtc");
        json.put("time", System.currentTimeMillis());
        if (sessionId != null) {
            json.put("session_id", sessionId);
        }
        json.put("device_id", DeviceUtils.getDeviceId(EngineState.context));
        return json;
    }

    /**
     * The body has one form part, written by writeEventPart. The buffers were already cleared
     * before this call, so a batch is not resent whatever the status turns out to be.
     */
    private HttpClient.HttpResult upload(JSONObject event) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "multipart/form-data; boundary=----WebKitFormBoundaryyEePCbPKpBvrs9OE");
        headers.put("appkey", EngineState.appKey);
        headers.put("sdktype", "nrtc");
        headers.put("sdkver", NRtc.version().versionName);
        headers.put("platform", "Android");
        HttpClient.HttpResult result = HttpClient.postMultipart("http://stats.example/statics/report/common/form", "----WebKitFormBoundaryyEePCbPKpBvrs9OE", "\r\n", headers, (w, o) -> writeEventPart(w, event));
        // A null result is logged as code 0 with an empty message.
        Trace.log("ReportManager", new StringBuilder("reporter code=").append(result != null ? result.statusCode : 0).append(" result=").append((result != null ? result.message : "")).toString());
        return result;
    }

    /**
     * Produces {"common": header, "event": batch}. If building the header throws, the exception is
     * printed and the object is returned with whatever keys were set.
     */
    private JSONObject wrapEvent(JSONObject event) {
        JSONObject json = new JSONObject();
        try {
            json.put("common", buildCommonHeader());
            json.put("event", event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private void writeEventPart(PrintWriter pw, JSONObject event) {
        JSONObject json = wrapEvent(event);
        // The part delimiter is two dashes followed by the boundary given to postMultipart, as
        // multipart syntax requires.
        pw.append("------WebKitFormBoundaryyEePCbPKpBvrs9OE").append("\r\n");
        pw.append("Content-Disposition: form-data; name=\"reporterHeader\"").append("\r\n");
        pw.append("\r\n");
        pw.append(json.toString()).append("\r\n");
        pw.flush();
    }
}
