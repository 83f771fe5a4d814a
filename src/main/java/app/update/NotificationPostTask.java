/*
 * Posts a prebuilt notification under id 8888, the id AppDownloadTask uses for every download
 * notification, so it replaces any download notification already showing. AppDownloadTask.onResume
 * runs it through applicationHandler.
 */
package app.update;

import android.app.Notification;
import android.app.NotificationManager;

public final class NotificationPostTask implements Runnable {
    public final NotificationManager notificationManager;
    public final Notification notification;

    public NotificationPostTask(NotificationManager notificationManager, Notification notification) {
        this.notificationManager = notificationManager;
        this.notification = notification;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.notificationManager.notify(8888, this.notification);
    }
}
