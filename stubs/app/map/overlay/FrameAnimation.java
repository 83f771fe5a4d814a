// Stand-in for a part of the map SDK whose internals the first commit holds in app.map.overlay (AMap map SDK, not
// served by a registry; a map renderer is not rebuilt): an animation that calls step() every interval
// milliseconds on the main thread and stop() once its duration has passed.
package app.map.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class FrameAnimation {
    public int duration;
    public int interval;
    public boolean running;
    private long startTime;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            step();
            if (SystemClock.uptimeMillis() - startTime >= duration) {
                running = false;
                stop();
            } else {
                handler.postDelayed(this, interval);
            }
        }
    };

    /** Ends the frames without calling stop(). */
    public final Runnable endRunnable = () -> {
        running = false;
        handler.removeCallbacks(frame);
    };

    public FrameAnimation(int duration, int interval) {
        this.duration = duration;
        this.interval = interval;
    }

    public void startAnimation() {
        running = true;
        startTime = SystemClock.uptimeMillis();
        handler.post(frame);
    }

    public abstract void step();

    public abstract void stop();

    public abstract void finish();
}
