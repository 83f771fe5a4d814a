package app.ui.callbacks2;

import android.app.Application;
import android.content.Intent;

import app.call.screen.ActivityStack;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.welvefen.ddstudy.android.activity.ActivityMain;

import app.util.UserInfoSync;
import app.util.PrefsHelper;

import com.welvefen.ddstudy.android.activity.ActivitySwitchAccounts;

import org.json.JSONObject;

/**
 * Saves the login_id of the switched-to account and then stores the whole login result.
 */
public final class SwitchAccountsRunnable implements Runnable {
  public final JSONObject data;

  public final ActivitySwitchAccounts.SwitchAccountsViewModel activity;

  public SwitchAccountsRunnable(JSONObject data, ActivitySwitchAccounts.SwitchAccountsViewModel activity) {
    this.data = data;
    this.activity = activity;
  }

  @Override
  public void run() {
    // optJSONObject on a missing "data" returns null, which makes the chained call throw. Only a
    // missing "user" is tolerated.
    JSONObject user = data.optJSONObject("data").optJSONObject("user");
    if (user != null) {
      Application application = activity.getMApplication();
      String loginId = user.optString("login_id");
      PrefsHelper.putValue(application, "login_id", loginId);
    }
    // This runs even when "user" is absent, so the stored login_id can remain from the previous
    // account.
    UserInfoSync.parseMsgResponse(data, activity.getMApplication());
    // Then the app follows the new account as after a login: the IM leaves the old one, every screen
    // closes, and a new main screen logs the IM in with the new account.
    NIMClient.getService(AuthService.class).logout();
    ActivityStack.INSTANCE.finishAll();
    activity.getMApplication().startActivity(new Intent(activity.getMApplication(), ActivityMain.class).putExtra("fromActivity", true)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
  }
}
