/*
 * Click handler that hides the permission dialog through its view model, then opens the system
 * app-details settings screen for this app.
 */
package app.dialog3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.dialog.PermissionDialogViewModel;
import app.dialog2.BaseDialog;

public final class OpenSettingsClickListener implements View.OnClickListener {

    public final ActionDialogFactory host;

    public OpenSettingsClickListener(ActionDialogFactory dialog) {
        this.host = dialog;
    }

    @Override
    public final void onClick(View view) {
        BaseDialog.DialogBuilder this_apply = host;
        ((PermissionDialogViewModel)this_apply.viewModel).showDialog.setValue(Boolean.FALSE);
        // The package: URI built from the activity's own package name selects which app's details
        // page opens; the number is a fixed intent-flag mask.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", this_apply.activity.getPackageName(), null)).addFlags(1409286144);
        this_apply.activity.startActivity(intent);
    }
}
