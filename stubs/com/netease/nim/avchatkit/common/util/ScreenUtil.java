/* Stand-in for the unserved audio/video-call kit (NetEase avchatkit): no call engine is rebuilt; it keeps its options and hands outgoing calls to the app's starter. */
package com.netease.nim.avchatkit.common.util;

import android.content.res.Resources;

public class ScreenUtil {
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
}
