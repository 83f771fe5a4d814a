/*
 * Applies the red-dot flags from a cached JSON response to the main screen. It sets the static
 * friend, star, notice and my flags, plus the activity's ask, order, my and contacts dots. Only a
 * response that has a data object and a result of 0 changes anything.
 */
package app.ui.callbacks2;

import android.content.Context;

import app.web.cache.CachedAjaxCallback;

import com.androidquery.callback.AjaxStatus;

import com.welvefen.ddstudy.android.activity.ActivityMain;

import java.util.Map;

import org.json.JSONObject;

public class MainRedDotCallback extends CachedAjaxCallback<JSONObject> {

    public final ActivityMain activity;

    public MainRedDotCallback(ActivityMain activity, Map params, Context context) {
        super(params, context);
        this.activity = activity;
    }

    @Override
    public void welveFenCallback(String url, JSONObject json, AjaxStatus status) {

        if (json == null) return;

        JSONObject obj = json.optJSONObject("data");
        if (obj == null) {
            return;
        }

        // Surrounding whitespace is trimmed, so " 0 " also passes.
        String result = json.optString("result");

        if (result.trim().equals("0")) {
            // Each flag is on only when its field is exactly 1. A missing field reads as 0, which
            // means off.
            ActivityMain.friendRed = obj.optInt("friendRed") == 1;
            ActivityMain.starRed = obj.optInt("starRed") == 1;
            ActivityMain.noticeRed = obj.optInt("noticeRed") == 1;
            ActivityMain.myRed = obj.optInt("myRed") == 1;

            activity.setAskRed(obj.optInt("askRed") == 1);
            activity.setOrderRed(obj.optInt("orderRed") == 1);


            activity.setMyRed(ActivityMain.myRed);

            // The contacts dot keeps its current state and also lights when the friend, star or
            // notice flag is set. This response therefore never switches it off.
            activity.setContactsRed(activity.contactsRed || ActivityMain.friendRed  || ActivityMain.starRed || ActivityMain.noticeRed);
        }
    }
}
