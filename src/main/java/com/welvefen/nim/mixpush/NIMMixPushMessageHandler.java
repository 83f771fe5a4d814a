/*
 * Handles a tap on a notification that came through the IM SDK's mixed-push channel. It relaunches
 * the app's own launcher activity and passes on two values from the payload.
 */
package com.welvefen.nim.mixpush;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * A tapped push notification opens the app at its launcher, with the payload's notifyType and nid
 * as extras, the same extras the splash screen reads from an FCM intent.
 */
public class NIMMixPushMessageHandler implements com.netease.nimlib.sdk.mixpush.MixPushMessageHandler {

    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // If the package has no launch intent, or the tap carries no payload, nothing is started
        // and false is returned.
        if (intent == null || payload == null) {
            return false;
        }
        intent.putExtra("notifyType", payload.get("notifyType"));
        intent.putExtra("nid", payload.get("nid"));
        // NEW_TASK is needed because the context handed in need not be an activity. CLEAR_TOP
        // drops any screens above the launcher activity if it is already in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        return true;
    }
}
