/*
 * Builds, posts and cancels notifications. showNotification gets the NotificationManager, fixes
 * the color, the defaults and vibration, and then calls buildNotification. buildNotification first
 * registers the channel through createChannel and then fills a NotificationCompat builder. The
 * built notification is posted under an id taken from its hash code, and that id is returned so
 * cancelNotification can remove it.
 */
package app.permission.ui

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import com.welvefen.ddstudy.R

/**
 *
 * 通知的协助类
 */
object NotificationHelper {
    /**
     * Cancels the untagged notification with this id, and does nothing if the manager is
     * unavailable.
     */
    fun cancelNotification(context: Context, id: Int) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.cancel(null, id)
    }

    /**
     * On Android 8.0 and later, creates and registers the channel and returns it; earlier versions
     * have no channels, so it returns null. Registering an id that already exists does not reset
     * its sound or vibration.
     */
    fun createChannel(
        nm: NotificationManager,
        channelId: String,
        name: CharSequence,
        importance: Int,
        lockscreenVisibility: Int,
        mySound: Uri?,
        audioAttributes: AudioAttributes?,
        enableVibrate: Boolean
    ) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(channelId, name, importance)
        channel.lockscreenVisibility = lockscreenVisibility
        channel.setSound(mySound, audioAttributes)
        channel.enableVibration(enableVibrate)
        nm.createNotificationChannel(channel)
        channel
    } else null

    @SuppressLint("WrongConstant")
    fun buildNotification(
        context: Context,
        nm: NotificationManager,
        channelId: String,
        channelName: CharSequence,
        title: CharSequence,
        contentText: CharSequence,
        ticker: CharSequence,
        @DrawableRes vId: Int,
        @DrawableRes stId: Int,
        `when`: Long,
        autoCancel: Boolean,
        priority: Int,
        channelImportance: Int,
        lockScreenVisibility: Int,
        operation: PendingIntent?,
        mySound: Uri?,
        audioAttributes: AudioAttributes?,
        enableVibrate: Boolean, defaults: Int, color: Int
    ): NotificationCompat.Builder {
        // On Android 8.0 and later a notification needs an existing channel, so the channel is
        // created before the builder.
        createChannel(
            nm, channelId, channelName, channelImportance,
            lockScreenVisibility, mySound, audioAttributes, enableVibrate
        )

        val builder = NotificationCompat.Builder(context.applicationContext, channelId)
        builder.setContentTitle(title)
        builder.setContentText(contentText)
        builder.setTicker(ticker)
        // BitmapFactory returns null for vector drawables, so vId must name a bitmap image.
        builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, vId))// 需要png图

        builder.setSmallIcon(stId)// 需要png图
        builder.setWhen(`when`)
        builder.setAutoCancel(autoCancel)
        builder.setPriority(priority)
        // The badge count is always 1.
        builder.setNumber(1)
        // Sound and defaults on the builder apply only before Android 8.0; from then on, the
        // channel's settings decide.
        builder.setSound(mySound)
        builder.setDefaults(defaults)
        builder.setColor(color)
        // Without an intent, tapping the notification launches nothing.
        if (operation != null)
            builder.setContentIntent(operation)
        return builder
    }

    /**
     * 构建一个通知
     */
    fun showNotification(
        context: Context,
        title: CharSequence,
        contentText: CharSequence,
        ticker: CharSequence,
        @DrawableRes vId: Int, @DrawableRes stId: Int,
        `when`: Long, autoCancel: Boolean, priority: Int, channelImportance: Int,
        lockScreenVisibility: Int,
        operation: PendingIntent?, channelId: String, channelName: CharSequence,
        mySound: Uri?, audioAttributes: AudioAttributes?
    ): Int? {
        // Zero defaults adds no default sound, vibration or lights.
        val defaults: Int = 0
        val color: Int = context.resources.getColor(R.color.blue_3a9efb)
        // Returns null and posts nothing when the notification service is unavailable.
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            ?: return null
        // Vibration is always turned on for the channel here.
        val builder = buildNotification(
            context, nm, channelId,
            channelName,
            title, contentText,
            ticker, vId, stId, `when`, autoCancel,
            priority, channelImportance, lockScreenVisibility, operation,
            mySound, audioAttributes, true, defaults, color
        )
        val notification = builder.build()
        // The id comes from the new notification's hash code, so repeated calls usually post
        // separate notifications rather than replacing one.
        val id = notification.hashCode()
        nm.notify(id, notification)
        return id
    }
}
