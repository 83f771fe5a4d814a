/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

/** The app's handler of a tapped third-party push notification; the payload is the message's push payload. */
public interface MixPushMessageHandler {
    boolean onNotificationClicked(Context context, Map<String, String> payload);
}
