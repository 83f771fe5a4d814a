/*
 * Error handler for a request that may cover several progress keys. It first drops the main call
 * by the tracker's tag and reports the error to that tracker. It then walks the extra keys,
 * unregistering each dispatcher listener and passing the same error on when that listener is a
 * SimpleProgressTracker that is not cancelled.
 */
package app.net.callback;

import app.progress.KeyedProgressTracker;
import app.progress.ProgressDispatcher;
import app.progress.ProgressListener;
import app.progress.ProgressTracker;
import app.progress.SimpleProgressTracker;

import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class CancelRequestsConsumer implements io.reactivex.functions.Consumer {

    public final HttpClient httpClient;
    public final KeyedProgressTracker tracker;

    public final LinkedList keys;

    public CancelRequestsConsumer(HttpClient httpClient, KeyedProgressTracker keyedProgressTracker, LinkedList linkedList) {
        this.httpClient = httpClient;
        this.tracker = keyedProgressTracker;
        this.keys = linkedList;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object o) {
        HttpClient httpClient = this.httpClient;
        ProgressTracker progressTracker = this.tracker;
        LinkedList linkedList = this.keys;
        Throwable error = (Throwable) o;
        // Fails fast with NullPointerException when no client was captured, before any cleanup.
        Objects.requireNonNull(httpClient);
        if (progressTracker != null) {
            httpClient.removeCall(progressTracker.tag);
            progressTracker.onError(error);
        }
        for (String str : (LinkedList<String>) linkedList) {
            ConcurrentHashMap<String, ProgressListener> listeners = ProgressDispatcher.listeners;
            ProgressListener progressListener;
            // A null key skips the lookup because ConcurrentHashMap rejects null keys, but
            // unregister is still called with it.
            if (str == null) {
                progressListener = null;
            } else {
                progressListener = ProgressDispatcher.listeners.get(str);
            }
            // The listener is read before unregistering so it can still be notified after it
            // leaves the dispatcher.
            ProgressDispatcher.unregister(str);
            if (progressListener instanceof SimpleProgressTracker) {
                SimpleProgressTracker simpleProgressTracker = (SimpleProgressTracker) progressListener;
                // Cancelled trackers get no error callback.
                if (!simpleProgressTracker.cancelled) {
                    simpleProgressTracker.onError(error);
                }
            }
        }
    }
}
