package app.progress;

/**
 * Uses its own hash code as tag and accumulates the reported byte counts.
 */
public abstract class KeyedProgressTracker<T> extends ProgressTracker<T> {

    public KeyedProgressTracker(String key) {
        // Tag is this object's hash code; the key argument is not used.
        super(null, 16);

        StringBuilder sb = new StringBuilder();
        sb.append(hashCode());
        this.tag = sb.toString();
    }

    @Override
    public void onProgress(long bytesWritten, long contentLength) {
        // Treats each report as a delta and adds it; totalBytes is never set here, so the fraction
        // stays 0 unless a subclass sets it.
        bytesRead += bytesWritten;

        long s = System.currentTimeMillis();
        if (s - lastUpdate < interval)
            return;
        lastUpdate = s;

        // report the progress
        onUpdate(bytesRead, totalBytes, getFraction());
    }
}
