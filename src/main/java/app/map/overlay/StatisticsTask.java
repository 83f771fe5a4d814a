/*
 * Sends one statistics entry through the logger returned for key 1, as a Runnable meant to run
 * once. Errors from logging are printed, not rethrown.
 */
package app.map.overlay;

import android.content.Context;
import android.text.TextUtils;

public final class StatisticsTask implements Runnable {
    public final String message;
    public final Context context;
    public final String tag;
    public final SdkInfo sdkInfo;

    public StatisticsTask(Context context, String message, SdkInfo sdkInfo, String tag) {
        this.context = context;
        this.message = message;
        this.sdkInfo = sdkInfo;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            StatLogger logger = StatLoggerFactory.get(1);
            // A null or empty message is logged as a throwable named gpsstatistics instead of as
            // text.
            if (TextUtils.isEmpty(this.message)) {
                Throwable th = new Throwable("gpsstatistics");
                logger.logThrowable(this.sdkInfo, this.context, th, this.tag, null, null);
                return;
            }
            logger.logMessage(this.sdkInfo, this.context, this.message, this.tag, null, null);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
