/*
 * Closes the scan screen when the camera-permission prompt is cancelled; the only state it holds
 * is the activity to finish.
 */
package app.main.core.scan;

import com.welvefen.ddstudy.twodimensioncode.CaptureActivity;

import app.permission.ui.PermissionHelper;

/** Cancel on the camera-permission prompt: the scan screen closes, having no camera. */
public final class DismissAction implements PermissionHelper.ClickCallback {
    public final CaptureActivity activity;

    public DismissAction(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
