package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityLogin;

import org.json.JSONObject;

/**
 * Defers saving user info so the JSON is handed to the view model later, on whichever queue runs
 * this runnable.
 */
public final class LoginDataRunnable implements Runnable {
    public final ActivityLogin.LoginViewModel owner;
    public final JSONObject data;

    public LoginDataRunnable(ActivityLogin.LoginViewModel owner, JSONObject data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        ActivityLogin.LoginViewModel this$0=owner;
        JSONObject data1=data;
        this$0.saveUserInfo(data1);
    }
}
