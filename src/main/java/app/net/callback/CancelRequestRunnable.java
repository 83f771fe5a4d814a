/*
 * RxJava action for a single keyed request that removes the call's stored disposable and progress
 * listener by key, then re-reports the task's current byte counts and fraction through onTick.
 */
package app.net.callback;

import app.progress.ProgressTask;
import app.progress.ProgressTracker;

public final class CancelRequestRunnable implements io.reactivex.functions.Action {

    public final HttpClient httpClient;
    public final String key;

    public final ProgressTask task;

    public CancelRequestRunnable(HttpClient httpClient, String key, ProgressTask progressTask) {
        this.httpClient = httpClient;
        this.key = key;
        this.task = progressTask;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        HttpClient httpClient = this.httpClient;
        String key = this.key;
        ProgressTracker progressTracker = this.task;
        // removeCall returns early on a null key; otherwise it unregisters the dispatcher listener
        // before dropping the disposable from the calls map.
        httpClient.removeCall(key);
        if (progressTracker != null) {
            // A disposed call (the user's pause) reports the tracker's last counts as paused.
            progressTracker.onTick(progressTracker.bytesRead, progressTracker.totalBytes, progressTracker.getFraction());
        }
    }
}
