/*
 * Runnable that, when run, asks the update screen's view model to send the message
 * "observeApkState" to its context. The view model is fixed at construction.
 */
package app.ui.callbacks2;

import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.android.activity.ActivityUpdate;

public final class ApkStateRunnable implements Runnable {
    public final ActivityUpdate.UpdateViewModel viewModel;

    public ApkStateRunnable(ActivityUpdate.UpdateViewModel updateViewModel) {
        this.viewModel = updateViewModel;
    }

    @Override
    public final void run() {
        BaseActivity.BaseViewModel viewModel = this.viewModel;
        viewModel.sendMessageToContext("observeApkState");
    }
}
