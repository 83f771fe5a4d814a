/*
 * Progress listener for the update package download that mirrors each event into one system
 * notification and into AppContext's shared state. Every callback posts under id 8888, replacing
 * the previous notification, and attaches a broadcast to DownloadBroadcastReceiver. Its isLoading
 * extra equals the status the callback stores in downloadResult: 0 resuming, 1 progressing, -2
 * paused, -1 failed, 2 done. The AppContext fields lastDownloadTime, downloadStatus and updateUrl
 * carry the resume offset, the percentage and the URL between calls.
 */
package app.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import app.util.ToastUtils;
import app.permission.ui.NotificationHelper;
import app.call.task.BaseApplication;
import app.progress.ProgressTask;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.R;

import java.io.File;
import java.lang.ref.SoftReference;

import kotlin.jvm.internal.Intrinsics;

public class AppDownloadTask extends ProgressTask {

    public final AppContext appContext;
    /**
     * The file being downloaded. onFinished deletes it and zeroes lastDownloadTime, so the next
     * ResumeDownloadTask run starts over from byte 0.
     */
    public final File apkFile;

    public AppDownloadTask(AppContext appContext, String url, String filePath, long chunkSize, File apkFile) {
        super(url, filePath, chunkSize);
        this.appContext = appContext;
        this.apkFile = apkFile;
    }

    @Override
    public void onError(Throwable error) {
        String message = "resumeDownloadingApp.onError: " + error;
        Intrinsics.checkNotNullParameter(message, "msg");
        if (Intrinsics.areEqual("debug", "release") || Intrinsics.areEqual("beta", "release")) {
            Log.e("DevPath", message);
        }
    }

    @Override
    public void onFinished(long current, long total, float progress) {
        // Shows the "download failed, tap to retry" notification. Zeroing the saved offset and
        // deleting the partial file make the next resume fetch from the start.
        this.appContext.lastDownloadTime = 0L;
        this.apkFile.delete();
        NotificationManager notificationManager = (NotificationManager) this.appContext.getSystemService("notification");
        if (notificationManager != null) {
            Intent intent = new Intent(this.appContext.getApplicationContext(), AppContext.DownloadBroadcastReceiver.class);
            intent.putExtra("notificationId", 8888);
            intent.putExtra("isLoading", -1);
            // The request code and receiver class are the same in every callback; only the
            // isLoading extra tells the receiver which state the intent was built in.
            PendingIntent broadcast = PendingIntent.getBroadcast(this.appContext.getApplicationContext(), 8888, intent, 134217728);
            androidx.core.app.NotificationCompat.Builder builder = NotificationHelper.INSTANCE.buildNotification(this.appContext.getApplicationContext(), notificationManager, this.appContext.getString(R.string.downloadNotificationChannelId), this.appContext.getString(R.string.downloadNotificationName), this.appContext.getString(com.vivo.push.R.string.app_name), "更新文件下载失败，点击重试", "更新文件下载失败，点击重试", R.drawable.logo, R.drawable.small_app_notification_icon, System.currentTimeMillis(), false, 2, 2, 1, broadcast, null, null, false, 4, this.appContext.getResources().getColor(R.color.blue_3a9efb));
            notificationManager.notify(8888, builder.build());
        }
        this.appContext.downloadResult.setStatus(-1);
    }

    @Override
    public void onUpdate(long current, long total, float progress) {
        AppContext appContext = this.appContext;
        // Progress is truncated to a whole percent, so 0.4567 becomes 45, which both the text and
        // the bar (maximum 100) then show.
        appContext.downloadStatus = (int) (progress * 100.0f);
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService("notification");
        if (notificationManager != null) {
            Intent intent = new Intent(this.appContext.getApplicationContext(), AppContext.DownloadBroadcastReceiver.class);
            intent.putExtra("notificationId", 8888);
            intent.putExtra("isLoading", 1);
            PendingIntent broadcast = PendingIntent.getBroadcast(this.appContext.getApplicationContext(), 8888, intent, 134217728);
            StringBuilder text = new StringBuilder("更新文件下载中(");
            text.append(this.appContext.downloadStatus);
            text.append("%)，点击暂停");
            String sb = text.toString();
            androidx.core.app.NotificationCompat.Builder builder = NotificationHelper.INSTANCE.buildNotification(this.appContext.getApplicationContext(), notificationManager, this.appContext.getString(R.string.downloadNotificationChannelId), this.appContext.getString(R.string.downloadNotificationName), this.appContext.getString(com.vivo.push.R.string.app_name), sb, sb, R.drawable.logo, R.drawable.small_app_notification_icon, System.currentTimeMillis(), false, 2, 2, 1, broadcast, null, null, false, 4, this.appContext.getResources().getColor(R.color.blue_3a9efb));
            int percent = this.appContext.downloadStatus;
            builder.setProgress(100, percent, false);
            notificationManager.notify(8888, builder.build());
        }
        this.appContext.downloadResult.setStatus(1);
    }

    @Override
    public void onSuccess(Object result) {
        AppContext appContext = this.appContext;
        // Clearing the offset, setting the percentage to -1 and nulling updateUrl mark the
        // download as over. The old notification is cancelled before the "tap to install" one is
        // posted under the same id.
        appContext.lastDownloadTime = 0L;
        appContext.downloadStatus = -1;
        appContext.updateUrl = null;
        NotificationHelper notificationHelper = NotificationHelper.INSTANCE;
        notificationHelper.cancelNotification(appContext.getApplicationContext(), 8888);
        NotificationManager notificationManager = (NotificationManager) this.appContext.getSystemService("notification");
        if (notificationManager != null) {
            Intent intent = new Intent(this.appContext.getApplicationContext(), AppContext.DownloadBroadcastReceiver.class);
            intent.putExtra("notificationId", 8888);
            intent.putExtra("isLoading", 2);
            PendingIntent broadcast = PendingIntent.getBroadcast(this.appContext.getApplicationContext(), 8888, intent, 134217728);
            androidx.core.app.NotificationCompat.Builder builder = notificationHelper.buildNotification(this.appContext.getApplicationContext(), notificationManager, this.appContext.getString(R.string.downloadNotificationChannelId), this.appContext.getString(R.string.downloadNotificationName), this.appContext.getString(com.vivo.push.R.string.app_name), "更新文件下载完成，点击安装", "更新文件下载完成，点击安装", R.drawable.logo, R.drawable.small_app_notification_icon, System.currentTimeMillis(), true, 2, 2, 1, broadcast, null, null, false, 4, this.appContext.getResources().getColor(R.color.blue_3a9efb));
            notificationManager.notify(8888, builder.build());
        }
        this.appContext.downloadResult.setStatus(2);
        ToastUtils.showToastText(this.appContext.getApplicationContext(), this.appContext.getString(com.vivo.push.R.string.app_name) + "下载完成，点击通知可进行安装", 2000L);
    }

    @Override
    public void onResume(long offset) {
        NotificationManager notificationManager = (NotificationManager) this.appContext.getSystemService("notification");
        if (notificationManager != null) {
            Intent intent = new Intent(this.appContext.getApplicationContext(), AppContext.DownloadBroadcastReceiver.class);
            intent.putExtra("notificationId", 8888);
            intent.putExtra("isLoading", 0);
            PendingIntent broadcast = PendingIntent.getBroadcast(this.appContext.getApplicationContext(), 8888, intent, 134217728);
            Notification notification = NotificationHelper.INSTANCE.buildNotification(this.appContext.getApplicationContext(), notificationManager, this.appContext.getString(R.string.downloadNotificationChannelId), this.appContext.getString(R.string.downloadNotificationName), this.appContext.getString(com.vivo.push.R.string.app_name), "正在下载更新文件", "正在下载更新文件", R.drawable.logo, R.drawable.small_app_notification_icon, System.currentTimeMillis(), false, 2, 2, 1, broadcast, null, null, false, 4, this.appContext.getResources().getColor(R.color.blue_3a9efb)).build();
            BaseApplication baseApplication = this.appContext;
            SoftReference<AppContext> instance = AppContext.instance;
            // Unlike the other callbacks, this one posts the notify call to applicationHandler
            // through NotificationPostTask, so it runs later on that handler's thread while status
            // 0 is set right away.
            baseApplication.applicationHandler.post(new NotificationPostTask(notificationManager, notification));
        }
        this.appContext.downloadResult.setStatus(0);
    }

    @Override
    public void onTick(long current, long total, float progress) {
        // Saves the bytes reached as the offset that ResumeDownloadTask sends in its Range header
        // on the next resume.
        this.appContext.lastDownloadTime = current;
        NotificationManager notificationManager = (NotificationManager) this.appContext.getSystemService("notification");
        if (notificationManager != null) {
            Intent intent = new Intent(this.appContext.getApplicationContext(), AppContext.DownloadBroadcastReceiver.class);
            intent.putExtra("notificationId", 8888);
            intent.putExtra("isLoading", -2);
            PendingIntent broadcast = PendingIntent.getBroadcast(this.appContext.getApplicationContext(), 8888, intent, 134217728);
            // Falls back to the last stored percentage when progress is 0 or less, and clamps
            // negatives to 0. After onSuccess has set downloadStatus to -1, a tick with progress 0
            // shows 0%; a tick with progress 0.3 shows 30%.
            int percent = progress > 0.0f ? (int) (100.0f * progress) : this.appContext.downloadStatus;
            if (percent <= 0) {
                percent = 0;
            }
            String message = "暂停下载更新文件(" + percent + "%)，点击继续";
            notificationManager.notify(8888, NotificationHelper.INSTANCE.buildNotification(this.appContext.getApplicationContext(), notificationManager, this.appContext.getString(R.string.downloadNotificationChannelId), this.appContext.getString(R.string.downloadNotificationName), this.appContext.getString(com.vivo.push.R.string.app_name), message, message, R.drawable.logo, R.drawable.small_app_notification_icon, System.currentTimeMillis(), false, 2, 2, 1, broadcast, null, null, false, 4, this.appContext.getResources().getColor(R.color.blue_3a9efb)).build());
        }
        this.appContext.downloadResult.setStatus(-2);
    }
}
