/*
 * Handles a click on the main page's messaging connection bar by choosing an action from the
 * activity's connection state. State 2 retries login straight away, state 1 first checks the
 * network, and any other state does nothing.
 */
package app.ui.callbacks2;

import android.content.Intent;
import android.view.View;

import app.util.AccountInfo;
import app.util.NetworkHelper;
import app.util.PrefsHelper;
import com.welvefen.ddstudy.android.activity.ActivityMain;

public final class MainConnectClickListener implements View.OnClickListener {

    public final ActivityMain activity;

    public MainConnectClickListener(ActivityMain activityMain) {
        this.activity = activityMain;
    }

    @Override
    public final void onClick(View view) {
        int state = activity.imState;
        if (state != 1) {
            if (state == 2) {
                activity.showStatusTip(true, "IM\u8fde\u63a5\u4e2d\uff0c\u8bf7\u7a0d\u540e\u2026", 0);
                // Login uses the cloud account id and the stored "login_id" preference, with a
                // blank default when none is saved.
                activity.loginWithAccount(AccountInfo.getCloudId(),
                        PrefsHelper.getValue(activity.getApplication(), "login_id", ""));
            }
        } else if (NetworkHelper.INSTANCE.isNetworkConnected(activity.getApplicationContext())) {
            activity.showStatusTip(true, "IM\u8fde\u63a5\u4e2d\uff0c\u8bf7\u7a0d\u540e\u2026", 0);
            activity.loginWithAccount(AccountInfo.getCloudId(),
                    PrefsHelper.getValue(activity.getApplication(), "login_id", ""));
        } else {
            // No network: send the user to the wireless settings.
            activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
        }
    }
}
