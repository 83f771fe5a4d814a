/*
 * Completion action that mirrors the error path. It removes the main call by the tracker's tag. It
 * then unregisters the dispatcher listener for each extra progress key and calls finish on any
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

public final class CompleteRequestsRunnable implements io.reactivex.functions.Action {

    public final HttpClient httpClient;
    public final KeyedProgressTracker tracker;

    public final LinkedList keys;

    public CompleteRequestsRunnable(HttpClient httpClient, KeyedProgressTracker keyedProgressTracker, LinkedList linkedList) {
        this.httpClient = httpClient;
        this.tracker = keyedProgressTracker;
        this.keys = linkedList;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        HttpClient httpClient = this.httpClient;
        ProgressTracker progressTracker = this.tracker;
        LinkedList linkedList = this.keys;
        Objects.requireNonNull(httpClient);
        // A null tracker skips only the call removal; the per-key cleanup below runs regardless.
        if (progressTracker != null) {
            httpClient.removeCall(progressTracker.tag);
        }
        for (String str : (LinkedList<String>) linkedList) {
            ConcurrentHashMap<String, ProgressListener> listeners = ProgressDispatcher.listeners;
            ProgressListener progressListener;
            if (str == null) {
                progressListener = null;
            } else {
                // The listener is captured first because it is used after unregister.
                progressListener = ProgressDispatcher.listeners.get(str);
            }
            ProgressDispatcher.unregister(str);
            if (progressListener instanceof SimpleProgressTracker) {
                SimpleProgressTracker simpleProgressTracker = (SimpleProgressTracker) progressListener;
                if (!simpleProgressTracker.cancelled) {
                    // finish receives null, so completion carries no result value; cancelled
                    // trackers are skipped by the check above.
                    simpleProgressTracker.finish(null);
                }
            }
        }
    }
}
