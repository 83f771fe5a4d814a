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

public class LoginResponseCallback extends CachedAjaxCallback {

    public final ActivityRegFinish activity;

    public LoginResponseCallback(ActivityRegFinish activity, Context activityContext) {
        super(activityContext);
        this.activity = activity;
    }

    @Override
    public void callback(String url, Object object, AjaxStatus status) {
        JSONObject jb = (JSONObject) object;
        activity.hideLoading();
        if (jb != null) {
            if (jb.optString("result").trim().equals("0")) {
                JSONObject jsonObject = jb.optJSONObject("data");
                c.d.a.a.a.e(jsonObject, "mobile",
                        c.d.a.a.a.e(jsonObject, "friend",
                        c.d.a.a.a.e(jsonObject, "introduction",
                        c.d.a.a.a.e(jsonObject, "wechat",
                        c.d.a.a.a.e(jsonObject, "bodies",
                        c.d.a.a.a.e(jsonObject, "openid",
                        c.d.a.a.a.e(jsonObject, "pushed",
                        c.d.a.a.a.e(jsonObject, "account",
                        c.d.a.a.a.e(jsonObject, "sound",
                        c.d.a.a.a.e(jsonObject, "email",
                        c.d.a.a.a.e(jsonObject, "hide",
                        c.d.a.a.a.e(jsonObject, "deal",
                        c.d.a.a.a.e(jsonObject, "new",
                        c.d.a.a.a.e(jsonObject, "id",
                        c.d.a.a.a.e(jsonObject, "setting",
                        c.d.a.a.a.e(jsonObject, "sign",
                        c.d.a.a.a.e(jsonObject, "portrait",
                        c.d.a.a.a.e(jsonObject, "password",
                        c.d.a.a.a.e(jsonObject, "recommend",
                        c.d.a.a.a.e(jsonObject, "avatar",
                        c.d.a.a.a.e(jsonObject, "nickname",
                        c.d.a.a.a.e(jsonObject, "status",
                        c.d.a.a.a.e(jsonObject, "sex", c.d.a.a.a.e(jsonObject, "login_id", AppContext.getInstance(), "login_id"), "sex"),
                        "status"), "nickname"), "avatar"), "recommend"), "password"), "portrait"), "sign"), "setting"),
                        "id"), "new"), "deal"), "hide"), "email"), "sound"), "account"), "pushed"), "openid"), "bodies"),
                        "wechat"), "introduction"), "friend"), "mobile").savePreference("loginStatus", "true");
                AppContext.getInstance().savePreference("userphone", activity.mobile);
                AppContext.getInstance().savePreference("userpassword", activity.password);
                ToastUtils.showToastText(activity.getApplicationContext(), "登录成功", 2000L);
                activity.startActivity(new Intent(activity, ActivityMain.class).putExtra("fromActivity", true));
                activity.finish();
            } else {
                String message = jb.optString("msg").trim();
                activity.showErrorMessage(message);
            }
        } else {
            activity.showErrorMessage(activity.activityContext.getResources().getString(R.string.FailtoGetData));
        }
    }
}
