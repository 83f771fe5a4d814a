/*
 * Describes two login requests picked by an integer code in the first argument. Code 0 addresses
 * Login/myInformation and code 1 addresses Login/Qrcode, and both send the second argument as
 * login_id. The same code is handed back as the request tag, and three boolean flags are exposed
 * through overridden getters and setters.
 */
package app.api.request;

import android.app.Application;

import app.network.request.JsonDataRequest;
import app.text.TextHelper;
import app.util.MessageSummaryHelper;

import java.util.HashMap;
import java.util.Map;

public class LoginInfoConfig extends JsonDataRequest {

    /**
     * These defaults differ from ForwardRequestConfig only in onlyUpdate, which starts false here.
     */
    public boolean needAccount = true, updateIsPriority = true, onlyUpdate = false;

    @Override
    public Map<String, Object> getParams(Application application, Object... param) {
        Map<String, Object> params = new HashMap<>();
        // The cast unboxes param[0], so it must be a non-null Integer; any code other than 0 or 1
        // yields an empty map.
        switch ((int)param[0]) {
            case 0 :
                params.put("login_id", param[1]);
                break;
            case 1 :
                params.put("login_id", param[1]);
                break;
        }
        return params;
    }

    @Override
    public String getUrl(Object... param) {
        switch ((int)param[0]) {
            case 0 :
                return TextHelper.appendTwo(new StringBuilder(), MessageSummaryHelper.rootDir, "Login/myInformation");
            case 1 :
                return TextHelper.appendTwo(new StringBuilder(), MessageSummaryHelper.rootDir, "Login/Qrcode");
        }
        // Codes other than 0 and 1 give an empty URL.
        return "";
    }

    @Override
    public Object getTag(Object... param) {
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
