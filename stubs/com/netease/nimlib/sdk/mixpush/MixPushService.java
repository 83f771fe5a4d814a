/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.mixpush;

import android.content.Intent;

public interface MixPushService {
    /** Whether the intent was started by a tapped FCM notification. */
    boolean isFCMIntent(Intent intent);

    /** The payload (JSON) such an intent carries, or null. */
    String parseFCMPayload(Intent intent);
}
