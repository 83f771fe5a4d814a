/*
 * Runs an auto-focus loop on the main looper: each focus callback schedules the next run two
 * seconds later, and a camera that refuses autoFocus is retried after the same delay. The stopped
 * flag, shared by the synchronized methods, ends the loop; stop also drops any pending run and
 * cancels a focus in progress.
 */
package app.main.core.scan;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

/** Keeps the camera focusing while previewing: one auto-focus every two seconds until stopped. */
public final class FocusController implements Camera.AutoFocusCallback, Runnable {
    private static final long INTERVAL_MS = 2000L;
    private final Camera camera;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean stopped;

    public FocusController(Camera camera) {
        this.camera = camera;
        // The first focus starts here at construction; no separate start call is needed.
        run();
    }

    @Override
    public synchronized void run() {
        if (stopped) return;
        try {
            camera.autoFocus(this);
        } catch (RuntimeException e) {
            // a camera without auto focus, or one being released: try again later
            handler.postDelayed(this, INTERVAL_MS);
        }
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera camera) {
        if (!stopped) handler.postDelayed(this, INTERVAL_MS);
    }

    public synchronized void stop() {
        stopped = true;
        handler.removeCallbacks(this);
        try {
            camera.cancelAutoFocus();
        } catch (RuntimeException e) {
            // already released
        }
    }
}
