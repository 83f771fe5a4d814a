/*
 * Success handler for a JSON request. It removes the call by the tracker's tag and passes the
 * body, parsed into a JSONObject, to the tracker's onSuccess.
 */
package app.net.callback;

import app.progress.KeyedProgressTracker;
import app.progress.ProgressTracker;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

public final class JsonResultConsumer implements io.reactivex.functions.Consumer {

    public final HttpClient httpClient;
    public final KeyedProgressTracker tracker;

    public JsonResultConsumer(HttpClient httpClient, KeyedProgressTracker keyedProgressTracker) {
        this.httpClient = httpClient;
        this.tracker = keyedProgressTracker;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object o) throws JSONException {
        HttpClient httpClient = this.httpClient;
        ProgressTracker progressTracker = this.tracker;
        String json = (String) o;
        Objects.requireNonNull(httpClient);
        // Without a tracker the body is not parsed and no call is removed.
        if (progressTracker != null) {
            httpClient.removeCall(progressTracker.tag);
            // A JSON array or malformed text throws JSONException after the call was already
            // removed.
            progressTracker.onSuccess(new JSONObject(json));
        }
    }
}
