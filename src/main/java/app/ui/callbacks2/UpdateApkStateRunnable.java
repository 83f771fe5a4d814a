/*
 * Resets the app-wide download result to -3 when it already holds a value, then sends the
 * observeApkState message to the context through the update view model.
 */
package app.ui.callbacks2;

import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.android.activity.ActivityUpdate;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateApkStateRunnable implements Runnable {
    public final ActivityUpdate.UpdateViewModel activity;

    @Override
    public final void run() {
        BaseActivity.BaseViewModel baseViewModel = this.activity;
        Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
        // A null result stays null; a present value is overwritten whatever it was.
        if (AppContext.getInstance().downloadResult.getValue() != null) {
            AppContext.getInstance().downloadResult.setValue(-3);
        }
        baseViewModel.sendMessageToContext("observeApkState");
    }

    public UpdateApkStateRunnable(ActivityUpdate.UpdateViewModel activity) {
        this.activity = activity;
    }
}
