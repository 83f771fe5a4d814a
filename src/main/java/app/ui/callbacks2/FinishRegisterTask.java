/*
 * Completes the registration survey after a server reply. It stores the login id, applies the
 * stored response to the user info, and closes the loading dialog. It then starts the main screen
 * and finishes. It carries the view model and the reply JSON that were captured when it was
 * posted.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityMain;

import android.content.Intent;

import android.app.Application;

import com.welvefen.ddstudy.android.activity.ActivityFinishRegister;

import org.json.JSONObject;

import app.util.PrefsHelper;
import app.util.UserInfoSync;
import kotlin.jvm.internal.Intrinsics;

public final class FinishRegisterTask implements Runnable {
    public final JSONObject json;
    public final ActivityFinishRegister.FinishRegisterViewModel viewModel;

    public FinishRegisterTask(ActivityFinishRegister.FinishRegisterViewModel viewModel, JSONObject json) {
        this.viewModel = viewModel;
        this.json = json;
    }

    @Override
    public final void run() {
        ActivityFinishRegister.FinishRegisterViewModel vm = this.viewModel;
        JSONObject data = this.json;
        Intrinsics.checkNotNullParameter(vm, "this$0");
        Intrinsics.checkNotNullParameter(data, "$it");
        Application ctx = vm.getMApplication();
        // optString does not throw when login_id is missing; the string it returns is stored as
        // is.
        String value = data.optString("login_id");
        Intrinsics.checkNotNullExpressionValue(value, "it.optString(\"login_id\")");
        PrefsHelper.putValue(ctx, "login_id", value);
        // Parses the view model's saved response, not the JSON passed in, into the user info.
        UserInfoSync.parseMsgResponse(vm.getResponseJson(), vm.getMApplication());
        vm.dismissLoadingDialog();
        // Logged in: the main screen opens (it logs in to the IM service) and the survey closes.
        vm.getIntentOfStartingActivity().setValue(new Intent(ctx.getApplicationContext(), ActivityMain.class).putExtra("fromActivity", true));
        // Finish runs after the main screen intent has been set on the LiveData.
        vm.finish();
    }
}
