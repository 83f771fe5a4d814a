/*
 * OkHttp interceptor that adds fixed headers to each request and swaps the response body for one
 * that reports download progress. The constructor's map supplies the headers, and entries with
 * null values are skipped. The wrapped body reports to the shared dispatcher under the request URL
 * string. That string must match a key registered with ProgressDispatcher for callbacks to reach a
 * listener.
 */
package app.progress;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ProgressInterceptor implements Interceptor {
    public final Map<String, String> listeners;

    public ProgressInterceptor(Map<String, String> headers) {
        this.listeners = headers;
    }

    @Override
    public final Response intercept(final Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        Map<String, String> customHeader = listeners;

        if (customHeader != null && !customHeader.isEmpty()) {
            Objects.requireNonNull(request);
            Request.Builder requestBuilder = request.newBuilder();
            for (String key : customHeader.keySet()) {
                String value = customHeader.get(key);
                if (value == null)
                    continue;
                // addHeader appends, so a header of the same name already on the request is kept
                // alongside this one.
                requestBuilder.addHeader(key, value);
            }
            request = requestBuilder.build();
        }

        Response originalResponse = chain.proceed(request);
        Response.Builder responseBuilder = originalResponse.newBuilder();

        // The URL comes from the request as sent, after headers were added; its string form
        // becomes the dispatcher key.
        HttpUrl url = request.url();
        ResponseBody responseBody = originalResponse.body();

        final ProgressResponseBody progressResponseBody = new ProgressResponseBody(url, responseBody, ProgressDispatcher.init());
        responseBuilder.body(progressResponseBody);

        return responseBuilder.build();
    }
}
