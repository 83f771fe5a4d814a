package app.base.dialog;

/**
 * This is a {@link Runnable} to dismiss the progress dialog if it is showing.
 */

public class DismissProgressTask implements Runnable {

    public final ProgressHost activity;

    public DismissProgressTask(ProgressHost host) {
        this.activity = host;
    }

    @Override
    public void run() {
        if (activity.progressDialog != null
                && activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
    }
}
