/* Stand-in for the unserved audio/video-call kit (NetEase avchatkit): no call engine is rebuilt; it keeps its options and hands outgoing calls to the app's starter. */
package com.netease.nim.avchatkit.config;

import android.app.Activity;
import android.content.Context;

public class AVChatOptions {
    /** The screen a tapped call notification opens. */
    public Class<? extends Activity> entranceActivity;
    public int notificationIconRes;

    /** Called when the account must log out (for example when it is kicked out during a call). */
    public void logout(Context context) {
    }
}
