/*
 * Handles the login response for the user type screen. The loading indicator is hidden first. On a
 * success result, the returned user fields are copied into the app context, the login flag is
 * saved, a success toast is shown and the main screen is opened. A failure result instead shows
 * the message from the response. The activity passed at construction is the target of every UI
 * step.
 */
package app.ui.callbacks2;

import android.content.Context;
import android.content.Intent;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.android.activity.ActivityMain;
import com.welvefen.ddstudy.android.activity.ActivitySelectUserType;

import app.text.TextHelper;
import app.util.ToastUtils;
import app.web.cache.CachedAjaxCallback;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

public class SelectUserTypeLoginCallback extends CachedAjaxCallback {
    public final ActivitySelectUserType activity;

    public SelectUserTypeLoginCallback(ActivitySelectUserType ActivitySelectUserType, Context context) {
        super(context);
        this.activity = ActivitySelectUserType;
    }

    @Override
    public void callback(String url, Object value, com.androidquery.callback.AjaxStatus status) {
        JSONObject json = (JSONObject) value;
        String data = "" + json;
        SoftReference softReference = AppContext.instance;
        // Hiding happens before any check, so the loading indicator goes away even for a null
        // value or a failure result.
        this.activity.hideLoading();
        // A null value ends the callback here, with no toast and no navigation.
        if (json != null) {
            // Only a result field equal to 0 after trimming counts as success, so " 0 " passes. A
            // missing field, or any other code such as 1, goes to the failure branch.
            if (json.optString("result").trim().equals("0")) {
                // optJSONObject gives null when data is absent or is not a JSON object.
                JSONObject userData = json.optJSONObject("data");
                // copy each user field of the response into the app context, then mark the login
                AppContext appContext = AppContext.getInstance();
                // Each call is given a source key, the context and a target key, and its return
                // value becomes the context for the next call. The chain therefore threads one
                // reference through all twenty-five fields.
                appContext = TextHelper.putStringIntoContext(userData, "account", appContext, "account");
                appContext = TextHelper.putStringIntoContext(userData, "avatar", appContext, "avatar");
                appContext = TextHelper.putStringIntoContext(userData, "bodies", appContext, "bodies");
                appContext = TextHelper.putStringIntoContext(userData, "city", appContext, "city");
                appContext = TextHelper.putStringIntoContext(userData, "email", appContext, "email");
                appContext = TextHelper.putStringIntoContext(userData, "friend", appContext, "friend");
                appContext = TextHelper.putStringIntoContext(userData, "guardian", appContext, "guardian");
                appContext = TextHelper.putStringIntoContext(userData, "member", appContext, "member");
                appContext = TextHelper.putStringIntoContext(userData, "hide", appContext, "hide");
                appContext = TextHelper.putStringIntoContext(userData, "id", appContext, "id");
                appContext = TextHelper.putStringIntoContext(userData, "introduction", appContext, "introduction");
                appContext = TextHelper.putStringIntoContext(userData, "login_id", appContext, "login_id");
                appContext = TextHelper.putStringIntoContext(userData, "mobile", appContext, "mobile");
                appContext = TextHelper.putStringIntoContext(userData, "new", appContext, "new");
                appContext = TextHelper.putStringIntoContext(userData, "nickname", appContext, "nickname");
                appContext = TextHelper.putStringIntoContext(userData, "openid", appContext, "openid");
                appContext = TextHelper.putStringIntoContext(userData, "portrait", appContext, "portrait");
                appContext = TextHelper.putStringIntoContext(userData, "pushed", appContext, "pushed");
                appContext = TextHelper.putStringIntoContext(userData, "search", appContext, "search");
                appContext = TextHelper.putStringIntoContext(userData, "sex", appContext, "sex");
                appContext = TextHelper.putStringIntoContext(userData, "sign", appContext, "sign");
                appContext = TextHelper.putStringIntoContext(userData, "sound", appContext, "sound");
                appContext = TextHelper.putStringIntoContext(userData, "state", appContext, "state");
                appContext = TextHelper.putStringIntoContext(userData, "status", appContext, "status");
                appContext = TextHelper.putStringIntoContext(userData, "unionid", appContext, "unionid");
                // The flag is stored as the string true, and only after every field has been
                // copied, so it is written once the user data is in place.
                appContext.savePreference("loginStatus", "true");
                // The fixed success text is shown with a duration of 2000 ms.
                ToastUtils.showToastText(this.activity.getApplicationContext(), "登录成功", 2000L);
                // ActivityMain is started with the boolean extra fromActivity set to true. This
                // activity is not finished here.
                this.activity.startActivity(new Intent(this.activity, ActivityMain.class).putExtra("fromActivity", true));
            } else {
                // The failure branch shows the msg field, trimmed, through the activity's own
                // toast.
                this.activity.showToast(json.optString("msg").trim());
            }
        }
    }
}
