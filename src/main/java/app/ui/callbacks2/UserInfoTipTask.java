/*
 * Marks the user-info view model as showing its tip, then sends the "showTip" message to its
 * context.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoTipTask implements Runnable {
    public final ActivityUserInfoDetails.UserInfoViewModel activity;
    @Override
    public final void run() {
        ActivityUserInfoDetails.UserInfoViewModel userInfoViewModel = activity;
        Intrinsics.checkNotNullParameter(userInfoViewModel, "this$0");
        // The flag is set before the message is sent, so anything reacting to the message already
        // sees showTipFlag as true.
        userInfoViewModel.showTipFlag = true;
        userInfoViewModel.sendMessageToContext("showTip");
    }
    public UserInfoTipTask(ActivityUserInfoDetails.UserInfoViewModel activity) {this.activity = activity;}
}
