/* Stand-in for the unserved real-time-session kit (NetEase rtskit): no session engine is rebuilt; it keeps its options. */
package com.netease.nim.rtskit.api.config;

import android.content.Context;

public class RTSOptions {
    /** Called when the account must log out during a session. */
    public void logout(Context context) {
    }
}
