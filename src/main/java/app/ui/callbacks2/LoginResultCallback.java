/*
 * Reacts to the result of a login attempt for the main screen. A null LoginInfo is the failure
 * path: it opens the local cache for the captured account, reports the failure to the activity,
 * and for certain error codes shows a toast and logs the user out.
 */
package app.ui.callbacks2;

import android.widget.Toast;

import app.util.Marker;
import com.welvefen.ddstudy.android.activity.ActivityMain;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public final class LoginResultCallback implements Marker {
    public final String $account;
    public final ActivityMain this$0;

    public LoginResultCallback(ActivityMain activityMain, String str) {
        this.this$0 = activityMain;
        this.$account = str;
    }

    public final void handleLoginResult(LoginInfo loginInfo, Integer num, Throwable th, String str) {
        ActivityMain activityMain = this.this$0;
        String account = this.$account;
        if (loginInfo == null) {
            NIMClient.getService(AuthService.class).openLocalCache(account);
            activityMain.onLoginFailed(str);
            String message = null;
            // Codes 302 and 404 share one message and 422 has another. A null code or any other
            // value, e.g. 500, leaves message null, so there is no toast and no logout.
            if (num != null) {
                if (302 == num.intValue() || 404 == num.intValue()) {
                    message = "您的登录凭证已失效，请重新登录。";
                } else if (422 == num.intValue()) {
                    message = "您的帐号已被禁用，请联系客服。";
                }
            }
            if (message != null) {
                Toast.makeText(activityMain.getApplicationContext(), message, 0).show();
                tools.Tools.logout(activityMain.getApplication());
            }
        }
    }
}
