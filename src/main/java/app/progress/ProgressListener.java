package app.progress;

/**
 * Implementations receive calls on the main thread through ProgressDispatcher.
 */
public interface ProgressListener {
    /** Step, in percent, by which dispatched progress is throttled; 0 dispatches every update. */
    float getScale();

    /**
     * Progress changed.
     *
     * @param bytesRead   Number of bytes that're consumed.
     * @param contentLength The total bytes of the source data
     */
    void onProgress(long bytesRead, long contentLength);
}
