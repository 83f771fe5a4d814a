/*
 * Counts bytes read from a download body's source and reports them on every read, keyed by the
 * request URL string, to the dispatcher.
 */
package app.progress;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public class ProgressForwardingSource extends ForwardingSource {
    public long bytesRead = 0L;
    public final ProgressResponseBody owner;
    public long totalBytes;

    public ProgressForwardingSource(ProgressResponseBody owner, Source source) {
        super(source);
        this.owner = owner;
        // The total is read once, so it stays -1 for bodies of unknown length.
        this.totalBytes = owner.contentLength();
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long read = delegate().read(sink, byteCount);

        // At end of stream the count jumps to the total, so the last report has equal counts and
        // dispatchProgress posts it without throttling.
        if (read == -1)
            bytesRead = totalBytes;
        else bytesRead += read;

        // report the progress
        ((ProgressDispatcher) owner.listener).dispatchProgress(owner.url.toString(), bytesRead, totalBytes);

        return read;
    }
}
