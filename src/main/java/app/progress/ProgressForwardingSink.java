/*
 * Counts bytes written through an upload body's sink and reports the running total under the
 * owner's key; ProgressRequestBody installs it around OkHttp's sink.
 */
package app.progress;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public class ProgressForwardingSink extends ForwardingSink {
    public long bytesWritten = 0L;
    public final ProgressRequestBody owner;

    public ProgressForwardingSink(ProgressRequestBody owner, Sink delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        // Bytes are counted only after the delegate write returns, so a throwing write adds
        // nothing.
        super.write(source, byteCount);

        ProgressCallback listener = owner.listener;
        if (listener == null)
            return;
        bytesWritten += byteCount;

        // report the progress
        ((ProgressDispatcher) listener).dispatchProgress(owner.key, bytesWritten, owner.contentLength());
    }
}
