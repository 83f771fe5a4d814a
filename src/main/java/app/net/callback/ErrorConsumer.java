/*
 * Error handler for a single keyed request that drops the call's disposable and progress listener
 * by key, then forwards the throwable to the task if one was given.
 */
package app.net.callback;

import app.progress.ProgressTask;
import app.progress.ProgressTracker;

public final class ErrorConsumer implements io.reactivex.functions.Consumer {

    public final HttpClient httpClient;
    public final String key;
    public final ProgressTask task;

    public ErrorConsumer(HttpClient httpClient, String key, ProgressTask progressTask) {
        this.httpClient = httpClient;
        this.key = key;
        this.task = progressTask;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object o) {
        HttpClient httpClient = this.httpClient;
        String key = this.key;
        ProgressTracker progressTracker = this.task;
        Throwable error = (Throwable) o;
        // Cleanup runs before the callback, so the call leaves the map even when the task is null.
        httpClient.removeCall(key);
        if (progressTracker != null) {
            progressTracker.onError(error);
        }
    }
}
