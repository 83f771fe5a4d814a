/*
 * Runs a foreground service with a minimum-priority notification titled 您尚未登录！ on a channel hidden
 * from the lock screen, and publishes the live instance in a static field between onCreate and
 * onDestroy. Binding returns one lazily made binder; each start command makes the current instance
 * stop itself.
 */
package com.welvefen.ddstudy.android.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.welvefen.ddstudy.R;

import androidx.core.app.NotificationCompat.Builder;

public class Service_TemporaryAccount extends Service {
	public static Service_TemporaryAccount instance;
	public class TemporaryAccountBinder extends Binder {}

	public TemporaryAccountBinder binder;

	@Override
	public IBinder onBind(Intent intent) {
		if(binder == null)
			binder = new TemporaryAccountBinder();
		return binder;
	}

	@Override
	public void onCreate() {
		final String CHANNEL_ID = getClass().getCanonicalName();

		// Notification channels exist only from Android O; on older versions the builder's channel
		// id has no effect.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID,
					NotificationManager.IMPORTANCE_NONE);
			mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
			if (notificationManager != null)
				notificationManager.createNotificationChannel(mChannel);
		}

		Builder builder = new Builder(getApplicationContext(), CHANNEL_ID);
		builder.setContentTitle("您尚未登录！");
		builder.setContentText("");
		builder.setWhen(System.currentTimeMillis());
		builder.setSmallIcon(R.drawable.logo);
		builder.setAutoCancel(true);
		builder.setPriority(Notification.PRIORITY_MIN);
		Notification notification = builder.build();

		// The id is the name length plus one, so it is never zero, which startForeground does not
		// accept.
		startForeground(getClass().getCanonicalName().length() + 1, notification);
		instance = this;
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		instance = null;
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// onCreate sets instance before the first onStartCommand runs, so a start request normally
		// stops the service right after it went foreground.
		if(instance != null) {
			instance.stopSelf();
		}
		return super.onStartCommand(intent, flags, startId);
	}
}
