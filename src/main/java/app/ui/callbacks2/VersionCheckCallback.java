/*
 * Handles the version check response on the main screen. The JSON body must be non-null, have a
 * data object and have a result of "0"; otherwise the callback returns without effect. For status
 * 1, it shows the tip as a toast for 3500 ms. For status 2, it opens the APK download dialog on
 * the live find-someone activity, passing the url, a built file name, MD5Str, the tip, the version
 * and the retained fragment's view model.
 */
package app.ui.callbacks2;

import android.content.Context;

import com.welvefen.ddstudy.android.activity.ActivityFindSomeone;
import com.welvefen.ddstudy.android.activity.ActivityMain;

import java.util.Map;

import org.json.JSONObject;

import app.dialog3.ApkDownloadDialog;
import app.text.TextHelper;
import app.ui.base.RetainingFragment;
import app.util.AccountInfo;
import app.util.ToastUtils;
import app.web.cache.CachedAjaxCallback;

import com.androidquery.callback.AjaxStatus;

public class VersionCheckCallback extends CachedAjaxCallback<JSONObject> {
    public final ActivityMain mainActivity;

    public VersionCheckCallback(ActivityMain activity, Map<String, String> map, Context context) {
        super(map, context);
        this.mainActivity = activity;
    }

    @Override
    public void welveFenCallback(String url, JSONObject json, AjaxStatus res) {
        if (json == null) {
            return;
        }

        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            return;
        }

        // optString returns an empty string when result is absent, which fails the "0" check.
        String result = json.optString("result");
        if (!result.equals("0")) {
            return;
        }

        // Cleared for every accepted response before status is read, so status 0 or any other
        // value still clears it.
        AccountInfo.enabled = false;
        int status = data.optInt("status");
        if (status == 1) {
            ToastUtils.showToastText(
                this.mainActivity.getApplicationContext(),
                data.optString("tip"),
                3500L
            );
        } else if (status == 2) {
            ActivityFindSomeone activity = ActivityFindSomeone.getInstance();
            // Status 2 does nothing if there is no find-someone instance or it has no retaining
            // fragment.
            if (activity == null) return;
            RetainingFragment fragment = activity.fragment;
            if (fragment == null) return;
            fragment.getViewModel2();

            String version = data.optString("version");
            // The file name is a fixed prefix, the version, "_build", the build number and ".apk".
            // Version 3.2 and build 45 give the prefix followed by 3.2_build45.apk.
            String filePath = TextHelper.newBuilderThree("ddStudy-release-", version, "_build")
                .append(data.optString("buildNumber"))
                .append(".apk")
                .toString();

            ApkDownloadDialog.show(
                activity,
                data.optString("url"),
                filePath,
                data.optString("MD5Str"),
                data.optString("tip"),
                version,
                (app.ui.base.BaseActivity.BaseViewModel<?>) fragment.getViewModel2()
            );
        }
    }
}
