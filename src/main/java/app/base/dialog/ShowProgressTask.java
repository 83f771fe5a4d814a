/*
 * Shows the host's progress dialog, creating it on the first run and reusing it afterwards.
 */
package app.base.dialog;

import android.app.ProgressDialog;
import android.view.Gravity;

/**
 * This is a {@link Runnable} to show a progress dialog that is not canceled on outside touch.
 */

public class ShowProgressTask implements Runnable {

    public final ProgressHost activity;
    public final boolean cancelable;
    public final String message;

    public ShowProgressTask(ProgressHost host, boolean cancelable, String message) {
        this.activity = host;
        this.cancelable = cancelable;
        this.message = message;
    }

    @Override
    public void run() {
        // The dialog is stored on the host so later runs and DismissProgressTask act on the same
        // instance; outside-touch and gravity are set only at creation.
        if (activity.progressDialog == null) {
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setCanceledOnTouchOutside(false);
            if (activity.progressDialog.getWindow() != null)
                activity.progressDialog.getWindow().setGravity(Gravity.CENTER);
        }
        // Set on every run, so a reused dialog takes this call's cancelable flag and message.
        activity.progressDialog.setCancelable(cancelable);
        activity.progressDialog.setMessage(message);
        activity.progressDialog.show();
    }
}
