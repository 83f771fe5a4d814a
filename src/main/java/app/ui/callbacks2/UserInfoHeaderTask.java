/*
 * When run, sends the setHeaderAlpha message through the user info view model's
 * sendMessageToContext; the receiver of that message decides what it does.
 */
package app.ui.callbacks2;

import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

public final class UserInfoHeaderTask implements Runnable {
    public final ActivityUserInfoDetails.UserInfoViewModel viewModel;

    public UserInfoHeaderTask(ActivityUserInfoDetails.UserInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void run() {
        BaseActivity.BaseViewModel viewModel = this.viewModel;
        viewModel.sendMessageToContext("setHeaderAlpha");
    }
}
