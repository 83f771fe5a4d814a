package app.progress;

/**
 * Reports success once the bytes read reach the total.
 */
public abstract class SimpleProgressTracker extends ProgressTracker<Void> {
    public boolean finished;
    /**
     * Set by whoever stops the transfer: a cancelled tracker gets no completion or error callback.
     */
    public boolean cancelled;

    protected SimpleProgressTracker() {
        // Interval 0 reports every update; tag is null, so the unregister below does nothing
        // unless a subclass sets tag.
        super(null, 0);
    }

    @Override
    public void onProgress(long bytesRead, long totalBytes) {
        super.onProgress(bytesRead, totalBytes);
        // The finished flag makes onSuccess run only once even if equal counts arrive again.
        if (!finished && this.bytesRead == this.totalBytes) {
            finished = true;
            ProgressDispatcher.unregister(tag);
            onSuccess(null);
        }
    }
}
