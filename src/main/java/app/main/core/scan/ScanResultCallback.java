/*
 * Handles the server's JSON answer to a scanned code: it first hides the loading indicator, then
 * either closes the screen with RESULT_OK or asks the scan handler to restart.
 */
package app.main.core.scan;

import android.app.Activity;
import android.content.Context;

import com.androidquery.callback.AjaxStatus;
import com.welvefen.ddstudy.twodimensioncode.CaptureActivity;

import org.json.JSONObject;

import app.web.cache.CachedAjaxCallback;

/**
 * Answer to a scanned "...uid=..." code sent on to the server: result "0" closes the scan screen
 * with RESULT_OK (showing the server's msg, if any); otherwise, or with no answer, the msg is
 * shown and scanning starts again a second later.
 */
public final class ScanResultCallback extends CachedAjaxCallback<JSONObject> {
    public final CaptureActivity activity;

    public ScanResultCallback(CaptureActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void callback(String url, JSONObject json, AjaxStatus status) {
        activity.hideLoading();
        // With no answer msg is empty, so no toast shows; msg is trimmed, so one made only of
        // spaces shows nothing either.
        String msg = json == null ? "" : json.optString("msg").trim();
        // result is trimmed before comparing, e.g. " 0 " counts as success and "00" does not.
        if (json != null && "0".equals(json.optString("result").trim())) {
            if (!msg.isEmpty()) {
                activity.showToast(msg);
            }
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }
        if (!msg.isEmpty()) {
            activity.showToast(msg);
        }
        if (activity.decodeThread != null) {
            // RESTART reaches restartPreviewAndDecode after 1000 ms and takes effect because the
            // DECODED that led here set state to STATE_SUCCESS.
            activity.decodeThread.sendEmptyMessageDelayed(DecodeThread.RESTART, 1000);
        }
    }
}
