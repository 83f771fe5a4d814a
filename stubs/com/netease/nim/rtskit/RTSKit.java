/* Stand-in for the unserved real-time-session kit (NetEase rtskit): no session engine is rebuilt; it keeps its options. */
package com.netease.nim.rtskit;

import com.netease.nim.rtskit.api.config.RTSOptions;

public class RTSKit {
    private static RTSOptions options;

    public static void init(RTSOptions rtsOptions) {
        options = rtsOptions;
    }
}
