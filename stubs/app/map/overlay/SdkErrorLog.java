// Stand-in for a part of the map SDK whose internals the first commit holds in app.map.overlay (AMap map SDK, not
// served by a registry; a map renderer is not rebuilt): the SDK's error log, which writes to logcat. It also stands for
// the SDK logger that the first commit names app.map.overlay.t1 and MapErrorLog.
package app.map.overlay;

import android.util.Log;

public final class SdkErrorLog {
    private SdkErrorLog() {
    }

    public static void log(Throwable error, String className, String methodName) {
        Log.e("MapSdk", className + "." + methodName, error);
    }
}
