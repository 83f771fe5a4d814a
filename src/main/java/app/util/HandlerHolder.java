package app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main looper, for posting to the UI thread from anywhere.
 */
public class HandlerHolder {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
