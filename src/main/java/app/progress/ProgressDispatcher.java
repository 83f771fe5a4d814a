/*
 * Maps URL keys to listeners in static maps and turns raw byte counts into main-thread callbacks.
 * register stores a listener with a zero byte count, and unregister removes all three entries for
 * a key. dispatchProgress is called from network threads by the forwarding sink and source. It
 * throttles by percent step and posts a ProgressUpdate to the main looper, which looks the
 * listener up again when it runs. init lazily creates one shared instance.
 */
package app.progress;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Dispatches progress events to listeners.
 */
public class ProgressDispatcher implements ProgressCallback {
    public final static ConcurrentHashMap<String, ProgressListener> listeners = new ConcurrentHashMap<>();
    public final static ConcurrentHashMap<String, Long> percentByUrl = new ConcurrentHashMap<>();
    public final static ConcurrentHashMap<String, Long> bytesByUrl = new ConcurrentHashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static void register(String url, ProgressListener listener) {
        if (url == null)
            return;
        listeners.put(url, listener);
        bytesByUrl.put(url, 0L);
    }

    public static void unregister(String url) {
        if (url == null)
            return;
        listeners.remove(url);
        percentByUrl.remove(url);
        bytesByUrl.remove(url);
    }

    public void dispatchProgress(String url, long bytesRead, long totalBytes) {
        if (url == null)
            return;

        ProgressListener listener = listeners.get(url);
        if (listener == null)
            return;

        // An unknown length reported as -1 falls here on the first bytes, for example total -1 and
        // read 4096, so the listener is dropped.
        if (totalBytes < bytesRead) {
            unregister(url);
            return;
        }

        // The byte count is recorded only while the key is still registered, because register
        // seeds the entry and unregister removes it.
        boolean flush = bytesByUrl.get(url) != null;
        if (flush)
            bytesByUrl.put(url, bytesRead);

        float failureGranularity = listener.getScale();
        boolean shouldDispatch = false;

        // only post when the percent step changes, except at start, end or with a zero scale
        if (failureGranularity != 0 && bytesRead != 0L && !(totalBytes == bytesRead)) {
            // Example: with scale 1, 2500 of 10000 bytes gives step 25; with scale 5 it gives step
            // 5, so posting happens only when the step differs from the stored one.
            float percent = 100.0f * bytesRead / totalBytes / failureGranularity;
            long currentPercent = (long) percent;
            Long lastPercent = percentByUrl.get(url);
            shouldDispatch = lastPercent == null || currentPercent != lastPercent;
            if (shouldDispatch)
                percentByUrl.put(url, currentPercent);
        } else
            shouldDispatch = true;

        if (shouldDispatch)
            handler.post(new ProgressUpdate(url, bytesRead, totalBytes));
    }

    public static ProgressDispatcher instance;

    public static ProgressDispatcher init() {
        if (instance == null)
            instance = new ProgressDispatcher();
        return instance;
    }
}
