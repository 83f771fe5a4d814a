/*
 * Creates the nim/log folder under the app cache folder if it is missing; NIMCache's context must
 * be set first.
 */
package com.welvefen.nim.common.util;

import com.welvefen.nim.NIMCache;
import com.welvefen.nim.NimSDKOptionConfig;

import java.io.File;

/** Makes the folder that the IM logs are written to. */
public class LogHelper {

    public static void init() {
        File dir = new File(NimSDKOptionConfig.getAppCacheDir(NIMCache.getContext()) + "/nim/log");
        if (!dir.exists()) {
            // mkdirs also makes missing parent folders.
            dir.mkdirs();
        }
    }
}
