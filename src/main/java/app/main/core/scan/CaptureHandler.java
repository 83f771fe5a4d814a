/*
 * Keeps one pending close of the scan screen on its own single-thread scheduler; the constructor
 * starts the first countdown and onActivity replaces it.
 */
package app.main.core.scan;

import com.welvefen.ddstudy.twodimensioncode.CaptureActivity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Closes the scan screen after five minutes without a decoded code; each decode starts the wait again. */
public final class CaptureHandler {
    private static final long INACTIVITY_MINUTES = 5L;
    public final CaptureActivity activity;
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture<?> future;

    public CaptureHandler(CaptureActivity activity) {
        this.activity = activity;
        onActivity();
    }

    public synchronized void onActivity() {
        if (future != null) {
            // Cancels with interruption and drops the old task, so at most one close is ever
            // pending.
            future.cancel(true);
            future = null;
        }
        // Once the scheduler is shut down, no new countdown is scheduled.
        if (!executor.isShutdown()) {
            future = executor.schedule(activity::finish, INACTIVITY_MINUTES, TimeUnit.MINUTES);
        }
    }
}
