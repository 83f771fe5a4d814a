/*
 * Finishes the scan screen when the user confirms the camera-permission prompt. onClick does
 * nothing but call finish on the held activity, which is its only state.
 */
package app.main.core.scan;

import com.welvefen.ddstudy.twodimensioncode.CaptureActivity;

import app.permission.ui.PermissionHelper;

/**
 * OK on the camera-permission prompt: the prompt itself opens the app's settings page; the scan
 * screen closes behind it, so a later scan starts again with the new permission.
 */
public final class OpenSettingsAction implements PermissionHelper.ClickCallback {
    public final CaptureActivity activity;

    public OpenSettingsAction(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
