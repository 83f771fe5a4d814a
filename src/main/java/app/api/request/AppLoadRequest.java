/*
 * Turns one argument array into the startup report's body, endpoint and tag. getParams, getUrl and
 * getTag each read the same varargs, and param[0] chooses the request type, so a caller must pass
 * identical arguments to all three. Only type 1 yields fields and an endpoint. The three boolean
 * flags are plain state, read and changed only through the overridden getters and setters.
 */
package app.api.request;

import android.app.Application;

import app.network.request.JsonDataRequest;
import app.util.MessageSummaryHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Startup report of the splash screen. param[0] is the request type; type 1 sends the device and
 * last-run fields in SplashViewModel.getArgs order (slots 4 and 5 stay empty), any other type
 * gives an empty URL and no request.
 */
public class AppLoadRequest extends JsonDataRequest {

    /**
     * These start as false, true and false, and only the setters below change them.
     */
    public boolean needAccount = false, updateIsPriority = true, onlyUpdate = false;

    @Override
    public Map<String, Object> getParams(Application application, Object... param) {
        Map<String, Object> params = new HashMap<>();
        // The int cast throws if param[0] is null or not an Integer. Type 1 reads up to param[14],
        // so it needs at least 15 arguments: with 13 it fails at param[13].
        if ((int) param[0] == 1) {
            params.put("userId", param[1]);
            params.put("UUID", param[2]);
            params.put("androidid", param[3]);
            params.put("mobile", param[6]);
            params.put("lng", param[7]);
            params.put("lat", param[8]);
            params.put("channel", param[9]);
            params.put("lastVersion", param[10]);
            params.put("killTime", param[11]);
            params.put("killPage", param[12]);
            params.put("killPageOpenTime", param[13]);
            params.put("login_id", param[14]);
        }
        return params;
    }

    @Override
    public String getUrl(Object... param) {
        if ((int) param[0] == 1) {
            return MessageSummaryHelper.rootDir + "Adv/appStart";
        }
        return "";
    }

    @Override
    public Object getTag(Object... param) {
        // The tag is the raw first argument, for example the Integer 1, not a string.
        return param[0];
    }

    @Override
    public boolean getNeedAccount() {
        return needAccount;
    }

    @Override
    public boolean getOnlyUpdate() {
        return onlyUpdate;
    }

    @Override
    public boolean getUpdateIsPriority() {
        return updateIsPriority;
    }

    @Override
    public void setNeedAccount(boolean needAccount) {
        this.needAccount = needAccount;
    }

    @Override
    public void setOnlyUpdate(boolean onlyUpdate) {
        this.onlyUpdate = onlyUpdate;
    }

    @Override
    public void setUpdateIsPriority(boolean updateIsPriority) {
        this.updateIsPriority = updateIsPriority;
    }
}
