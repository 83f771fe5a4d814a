/*
 * Holds the scan activity and, on click, sets RESULT_CANCELED before finishing, so the result is
 * already in place when the caller gets it back.
 */
package app.main.core.scan;

import android.app.Activity;
import android.view.View;

import com.welvefen.ddstudy.twodimensioncode.CaptureActivity;

/** The scan screen's back arrow: leaves without a result, as the back key does. */
public final class BackButtonListener implements View.OnClickListener {
    public final CaptureActivity activity;

    public BackButtonListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
