package app.ui.callbacks2;

import android.content.Intent;

import com.welvefen.ddstudy.android.activity.ActivityMain;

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
        this$0.saveLoginData(data1);
        // Logged in: the main screen opens (it logs in to the IM service) and the login screens close.
        this$0.getIntentOfStartingActivity().setValue(new Intent(this$0.getMApplication().getApplicationContext(), ActivityMain.class).putExtra("fromActivity", true));
        this$0.sendMessageToContext(-1);
    }
}
