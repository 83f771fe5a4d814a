/*
 * Upload body that streams a file descriptor and reports bytes written to the dispatcher under the
 * given key. An inner body opens a FileInputStream on the descriptor at construction, sizes it
 * from the stream's channel, and in writeTo copies it whole, then closes the stream. The outer
 * body caches that length. It wraps OkHttp's sink in a ProgressForwardingSink and flushes after
 * the copy.
 */
package app.progress;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

/**
 * Request body streaming a file descriptor and reporting written bytes to the progress callback.
 */
public class ProgressRequestBody extends RequestBody {
    public BufferedSink sink;
    public final long contentLength;
    public final String key;
    public ProgressCallback listener;
    public RequestBody delegate;

    public ProgressRequestBody(final FileDescriptor file, ProgressCallback listener, String key) throws IOException {
        delegate = new RequestBody() {
            public FileInputStream stream = new FileInputStream(file);

            @Override
            public long contentLength() throws IOException {
                return stream.getChannel().size();
            }

            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                sink.writeAll(Okio.source(stream));
                stream.close();
            }
        };

        this.listener = listener;
        this.key = key;
        // The size is taken once here; it is the channel's full size, and later changes to the
        // file are not reflected.
        this.contentLength = delegate.contentLength();
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The counting wrapper is built on the first writeTo and reused on later calls.
        if (this.sink == null)
            this.sink = Okio.buffer(new ProgressForwardingSink(this, sink));

        delegate.writeTo(this.sink);
        // The buffered wrapper may still hold bytes after the copy; flushing pushes them through
        // the counting sink so the final total is reported.
        this.sink.flush();
    }
}
