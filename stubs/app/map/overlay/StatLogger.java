// Stand-in for a part of the map SDK whose internals the first commit holds in app.map.overlay (AMap map SDK, not
// served by a registry; a map renderer is not rebuilt): the SDK's statistics logger, which writes to logcat.
package app.map.overlay;

import android.content.Context;
import android.util.Log;

public class StatLogger {
    public void logThrowable(SdkInfo sdkInfo, Context context, Throwable error, String tag, String className, String methodName) {
        Log.w("MapSdk", tag, error);
    }

    public void logMessage(SdkInfo sdkInfo, Context context, String message, String tag, String className, String methodName) {
        Log.i("MapSdk", tag + ": " + message);
    }
}
