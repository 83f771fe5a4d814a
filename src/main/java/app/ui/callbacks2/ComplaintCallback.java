/*
 * Handles the server reply to a complaint submission. It always hides the loading indicator first.
 * If the reply JSON is non-null, it shows the trimmed msg field as a toast. Only when the trimmed
 * result field equals "0" does it also open the success screen. A null reply only hides the
 * indicator.
 */
package app.ui.callbacks2;

import android.content.Context;

import app.web.cache.CachedAjaxCallback;

import com.androidquery.callback.AjaxStatus;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.android.activity.ActivityTousushenqing;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

public class ComplaintCallback extends CachedAjaxCallback {
   public final ActivityTousushenqing activity;

   public ComplaintCallback(ActivityTousushenqing activity, Context context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public void callback(String url, Object object, AjaxStatus status) {
      JSONObject json = (JSONObject) object;
      String message = "" + json;
      SoftReference<AppContext> instance = AppContext.instance;
      this.activity.hideLoading();
      if (json != null) {
         // Trimming lets a result such as " 0 " count as success. Every other value shows the
         // message and keeps the user on this screen.
         if (json.optString("result").trim().equals("0")) {
            this.activity.showToast(json.optString("msg").trim());
            this.activity.openSuccessActivity();
         } else {
            this.activity.showToast(json.optString("msg").trim());
         }
      }

   }
}
