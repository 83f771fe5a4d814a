package app.ui.callbacks2;

import android.app.Application;

import com.welvefen.ddstudy.android.activity.ActivityFinishRegister;

import org.json.JSONObject;

import app.util.PrefsHelper;
import app.util.UserInfoSync;
import n.s.c.Intrinsics;

/**
 * Stores the login id from the response, parses user info, then dismisses the loading dialog.
 */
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
        Intrinsics.e(vm, "this$0");
        Intrinsics.e(data, "$it");
        Application ctx = vm.getMApplication();
        // optString returns an empty string when the key is absent, so an empty id may be stored.
        String value = data.optString("login_id");
        Intrinsics.d(value, "it.optString(\"login_id\")");
        PrefsHelper.putValue(ctx, "login_id", value);
        // Parses the view model's stored response JSON, not the json passed to this task.
        UserInfoSync.parseMsgResponse(vm.responseJson, vm.getMApplication());
        // Runs last, so the loading dialog stays up until saving and parsing finish.
        vm.dismissLoadingDialog();
    }
}
