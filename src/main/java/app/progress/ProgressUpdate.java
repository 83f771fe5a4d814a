/*
 * Main-thread task carrying one progress snapshot. run looks the listener up by URL when it
 * executes, so a listener unregistered after posting receives nothing.
 */
package app.progress;

public final class ProgressUpdate implements Runnable {
    public final String url;
    public final long bytesRead;
    public final long totalBytes;

    @Override
    public final void run() {
        ProgressListener listener = ProgressDispatcher.listeners.get(url);
        if (listener != null)
            listener.onProgress(bytesRead, totalBytes);
    }

    public ProgressUpdate(String url, long bytesRead, long totalBytes) {
        this.url = url;
        this.bytesRead = bytesRead;
        this.totalBytes = totalBytes;
    }
}
