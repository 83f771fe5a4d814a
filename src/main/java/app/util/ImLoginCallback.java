/*
 * Completion callback for an IM login request. It reports each outcome through handleLoginResult
 * as login info, error code, exception and a message, and fills exactly one of the first three.
 */
package app.util;

import app.ui.callbacks2.LoginResultCallback;

import com.welvefen.nim.NIMCache;
import com.welvefen.nim.config.preference.UserPreferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class ImLoginCallback implements RequestCallback {

    /**
     * Must also be a LoginResultCallback, because every outcome casts it; any other type throws
     * ClassCastException.
     */
    public final Marker callback;
    /**
     * Used only in the two failure messages.
     */
    public final String token;

    public ImLoginCallback(Marker callback, String token) {
        this.callback = callback;
        this.token = token;
    }

    @Override public void onException(Throwable e) {
        ((LoginResultCallback) callback).handleLoginResult(null, null, e,
                new StringBuilder("IM login failed. Exception : ").append(e.getMessage())
                        .append(". Token = ").append(token).toString());
    }

    @Override public void onFailed(int e) {
        ((LoginResultCallback) callback).handleLoginResult(null, e, null,
                new StringBuilder("IM login failed. ErrorCode = ").append(e)
                        .append(". Token = ").append(token).toString());
    }

    @Override public void onSuccess(Object param) {
        // The account and notification settings are applied before the caller is told, so its
        // handler already sees them.
        LoginInfo loginInfo = (LoginInfo)param;
        NIMCache.setAccount(loginInfo.getAccount());
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        NIMClient.updateStatusBarNotificationConfig(NIMCache.getNotificationConfig());
        ((LoginResultCallback) callback).handleLoginResult(loginInfo, null, null, "IM login succeeded.");
    }
}
