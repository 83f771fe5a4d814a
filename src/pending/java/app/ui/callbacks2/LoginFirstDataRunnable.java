package app.ui.callbacks2;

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
    }

    public LoginFirstDataRunnable(ActivityLoginFirst.LoginViewModel loginViewModel, JSONObject jSONObject) {
        this.activity = loginViewModel;
        this.data = jSONObject;
    }
}
