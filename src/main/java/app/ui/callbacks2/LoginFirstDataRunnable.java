/*
 * Completes a login once the response JSON is available. It stores the user info from the data,
 * dismisses the loading dialog, and publishes an Intent that opens ActivityMain with the extra
 * fromActivity set to true. It then finishes the login screen.
 */
package app.ui.callbacks2;

import android.content.Intent;

import com.welvefen.ddstudy.android.activity.ActivityMain;

import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;

import org.json.JSONObject;

/**
 * 处理登录返回数据
 * A runnable for processing data returned by login
 */
public final class LoginFirstDataRunnable implements Runnable {
    public final ActivityLoginFirst.LoginViewModel activity;
    public final JSONObject data;

    @Override
    public final void run() {
        ActivityLoginFirst.LoginViewModel target = activity;
        JSONObject data = this.data;

        //处理登录数据
        target.saveUserInfo(data);

        // 关闭加载对话框
        target.dismissLoadingDialog();
        // 登录完成：进入主界面（它登录云信），关闭登录界面
        target.getIntentOfStartingActivity().setValue(new Intent(target.getMApplication().getApplicationContext(), ActivityMain.class).putExtra("fromActivity", true));
        // The start intent is already published when finish is called, so the navigation request
        // is in place before the login screen closes.
        target.finish();
    }

    public LoginFirstDataRunnable(ActivityLoginFirst.LoginViewModel loginViewModel, JSONObject jSONObject) {
        this.activity = loginViewModel;
        this.data = jSONObject;
    }
}
