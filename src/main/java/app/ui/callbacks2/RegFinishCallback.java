/*
 * Handles the JSON reply of the registration finish request. It hides the loading indicator and,
 * when the reply is not null, shows the trimmed msg field as a toast whatever the result field
 * holds. It then calls ActivityRegFinish.login for the same activity.
 */
package app.ui.callbacks2;

import android.content.Context;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.android.activity.ActivityRegFinish;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

import app.web.cache.CachedAjaxCallback;
import com.androidquery.callback.AjaxStatus;

public class RegFinishCallback extends CachedAjaxCallback {
  public RegFinishCallback(ActivityRegFinish a, Context c) {
    super(c);
    finishActivity=a;
  }

  @Override
  public void callback(String url, Object o, AjaxStatus status) {
    JSONObject data = (JSONObject)o;

    String text = ""+data;
    SoftReference<AppContext> contextRef = AppContext.instance;
    finishActivity.hideLoading();
    // A null reply skips the toast but still reaches the login call.
    if (data != null) {
      if(data.optString("result").trim().equals("0")) {
        finishActivity.showToast(data.optString("msg").trim());
      } else {
        
        finishActivity.showToast(data.optString("msg").trim());
      }
    }
    ActivityRegFinish.login(finishActivity);
  }

  public final ActivityRegFinish finishActivity;
}
