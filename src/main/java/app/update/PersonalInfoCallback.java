/*
 * Handles the personal info response. The JSON is parsed into AppContext by UserInfoSync, and then
 * a message is sent whose second argument is the hash code of the ActivityPersonalInfoSettings2
 * class, so a listener must compare against that same hash to react.
 */
package app.update;

import android.content.Context;

import app.util.UserInfoSync;
import app.web.cache.CachedAjaxCallback;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.android.activity.ActivityPersonalInfoSettings2;

import java.util.Map;

import org.json.JSONObject;

public class PersonalInfoCallback extends CachedAjaxCallback<JSONObject> {

    public final AppContext appContext;

    public PersonalInfoCallback(AppContext appContext, Map map, Context context) {
        super(map, context);
        this.appContext = appContext;
    }

    @Override
    public void welveFenCallback(String url, JSONObject response, com.androidquery.callback.AjaxStatus status) {
        UserInfoSync.parseUserInfo(response, this.appContext);
        this.appContext.sendMessage2(0, ActivityPersonalInfoSettings2.class.hashCode(), 0);
    }
}
