/*
 * Base listener that turns raw byte counts into throttled update callbacks for subclasses.
 * onProgress offsets counts by a start offset set through resumeFrom, so a resumed transfer
 * reports totals for the whole file. Updates arriving less than interval milliseconds apart are
 * dropped. finish reports an error first when one is given, then calls onFinished with the latest
 * counts.
 */
package app.progress;

/**
 * Tracks bytes read against the total and reports updates at most once per interval.
 */
public abstract class ProgressTracker<T> implements ProgressListener {
    public long totalBytes = 0L;
    public long bytesRead = 0L;
    public long startOffset;
    public String tag;
    public final long interval;
    public long lastUpdate;

    public ProgressTracker(String tag, long interval) {
        this.tag = tag;
        this.interval = interval;
        // Back-dating by one interval lets the very first onProgress pass the throttle.
        lastUpdate = System.currentTimeMillis() - interval;
    }

    public final void finish(Throwable earlyExit) {
        // if can't continue
        if (earlyExit != null) {
            earlyExit.printStackTrace();
            onError(earlyExit);
        }
        onFinished(bytesRead, totalBytes, getFraction());
    }

    /**
     * Sets the number of bytes already processed.
     */
    public final void resumeFrom(long byteCount) {
        startOffset = byteCount;
        bytesRead = byteCount;
        onResume(byteCount);
    }

    @Override
    public void onProgress(long bytesWritten, long contentLength) {
        // Example: resumed at 4000 with 3000 of 6000 remaining bytes written gives total 10000,
        // read 7000 and fraction 0.7.
        totalBytes = startOffset + contentLength;
        bytesRead = startOffset + bytesWritten;

        long s = System.currentTimeMillis();
        // Counts are stored before this check, so getFraction and finish see current values even
        // when an update is skipped.
        if (s - lastUpdate < interval)
            return;
        lastUpdate = s;

        // report progress
        onUpdate(bytesRead, totalBytes, getFraction());
    }

    @Override
    public float getScale() {
        // A scale of 1 makes the dispatcher post once per whole percent.
        return 1f;
    }

    public float getFraction() {
        // Returns 0 for unknown or negative totals and before any bytes arrive, which also avoids
        // dividing by zero.
        if (totalBytes <= 0L || bytesRead <= 0L)
            return 0f;
        return 1f * bytesRead / totalBytes;
    }

    public abstract void onResume(long validLength);

    public abstract void onTick(long bytesRead, long totalBytes, float percent);

    public abstract void onUpdate(long bytesRead, long totalBytes, float percent);

    public abstract void onSuccess(T static_bytes);

    public abstract void onFinished(long bytesRead, long totalBytes, float percent);

    public abstract void onError(Throwable e);
}
