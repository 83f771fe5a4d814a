/*
 * Response body wrapper that takes its length and type from the original body and exposes a source
 * that counts bytes read. The source is built on the first source() call and cached, so all reads
 * pass through one ProgressForwardingSource.
 */
package app.progress;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public class ProgressResponseBody extends ResponseBody {
    public final ProgressCallback listener;
    public final ResponseBody body;
    public final HttpUrl url;
    public BufferedSource source;

    public ProgressResponseBody(HttpUrl url, ResponseBody body, ProgressCallback listener) {
        this.url = url;
        this.body = body;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        // OkHttp returns -1 here when the length is unknown, which the dispatcher treats as an
        // overrun.
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            // wraps the original body's source to report read progress
            source = Okio.buffer(new ProgressForwardingSource(this, body.source()));
        }
        return source;
    }
}
