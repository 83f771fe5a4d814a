/*
 * Handles the server's reply to a login request made from the registration-finish screen. On a
 * "result" of "0" it passes every field of the reply's "data" object through a chain of helper
 * calls, sets a "loginStatus" preference, stores the phone number, opens the main screen and
 * closes the current one. Any other reply shows the server's message, and a missing reply shows a
 * string resource.
 */
package app.ui.callbacks2;

import android.content.Context;
import android.content.Intent;

import app.util.ToastUtils;
import app.web.cache.CachedAjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityMain;
import com.welvefen.ddstudy.android.activity.ActivityRegFinish;

import org.json.JSONObject;

/**
 * Holds the screen that started the request so the callback can change its UI and end it once
 * login succeeds.
 */
public class LoginResponseCallback extends CachedAjaxCallback {

    /**
     * Used for the loading indicator, the toasts, the phone number and starting the next activity.
     */
    public final ActivityRegFinish activity;

    public LoginResponseCallback(ActivityRegFinish activity, Context activityContext) {
        super(activityContext);
        this.activity = activity;
    }

    /**
     * AQuery calls this when the request finishes, passing null as the object when no JSON was
     * received.
     */
    @Override
    public void callback(String url, Object object, AjaxStatus status) {
        JSONObject jb = (JSONObject) object;
        // Runs before any branch, so the indicator is dismissed on success, on a server error and
        // on a null reply.
        activity.hideLoading();
        if (jb != null) {
            // optString gives "" for a missing key, so a reply without "result" is treated as a
            // failure.
            if (jb.optString("result").trim().equals("0")) {
                JSONObject jsonObject = jb.optJSONObject("data");
                // Each call gets the data object, a key, the value returned by the call nested
                // inside it, and the same key again. The innermost call starts from the AppContext
                // instance with "login_id", and keys are handled outward up to "mobile".
                // savePreference is then called on the outermost result.
                app.text.TextHelper.putStringIntoContext(jsonObject, "mobile",
                        app.text.TextHelper.putStringIntoContext(jsonObject, "friend",
                        app.text.TextHelper.putStringIntoContext(jsonObject, "introduction",
                        app.text.TextHelper.putStringIntoContext(jsonObject, "wechat",
                        app.text.TextHelper.putStringIntoContext(jsonObject, "bodies",
                        app.text.TextHelper.putStringIntoContext(jsonObject, "openid",
                        app.text.TextHelper.putStringIntoContext(jsonObject, "pushed",
                        app.text.TextHelper.putStringIntoContext(jsonObject, "account",
                        app.text.TextHelper.putStringIntoContext(jsonObject, "sound",
                        app.text.TextHelper.putStringIntoContext(jsonObject, "email",
                        app.text.TextHelper.putStringIntoContext(jsonObject, "hide",
                        app.text.TextHelper.putStringIntoContext(jsonObject, "deal",
                        app.text.TextHelper.putStringIntoContext(jsonObject, "new",
                        app.text.TextHelper.putStringIntoContext(jsonObject, "id",
                        app.text.TextHelper.putStringIntoContext(jsonObject, "setting",
                        app.text.TextHelper.putStringIntoContext(jsonObject, "sign",
                        app.text.TextHelper.putStringIntoContext(jsonObject, "portrait",
                        app.text.TextHelper.putStringIntoContext(jsonObject, "password",
                        app.text.TextHelper.putStringIntoContext(jsonObject, "recommend",
                        app.text.TextHelper.putStringIntoContext(jsonObject, "avatar",
                        app.text.TextHelper.putStringIntoContext(jsonObject, "nickname",
                        app.text.TextHelper.putStringIntoContext(jsonObject, "status",
                        app.text.TextHelper.putStringIntoContext(jsonObject, "sex", app.text.TextHelper.putStringIntoContext(jsonObject, "login_id", AppContext.getInstance(), "login_id"), "sex"),
                        "status"), "nickname"), "avatar"), "recommend"), "password"), "portrait"), "sign"), "setting"),
                        "id"), "new"), "deal"), "hide"), "email"), "sound"), "account"), "pushed"), "openid"), "bodies"),
                        "wechat"), "introduction"), "friend"), "mobile").savePreference("loginStatus", "true");
                AppContext.getInstance().savePreference("userphone", activity.mobile);
                // The last argument is the toast duration, 2000 ms.
                ToastUtils.showToastText(activity.getApplicationContext(), "登录成功", 2000L);
                activity.startActivity(new Intent(activity, ActivityMain.class).putExtra("fromActivity", true));
                // Ends this activity so Back from the main screen does not return here.
                activity.finish();
            } else {
                // A reply with no "msg" key yields "", which is still shown as a toast.
                String message = jb.optString("msg").trim();
                activity.showToast(message);
            }
        } else {
            activity.showToast(activity.appContext.getResources().getString(R.string.FailtoGetData));
        }
    }
}
