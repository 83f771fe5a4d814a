package com.welvefen.ddstudy

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import app.call.task.BaseApplication
import app.file.MessageListRefresher
import app.permission.ui.TaskExecutor
import app.update.ObserverToggleAction
import app.update.UpdateDownloadStarter
import app.update.UpdateInstallPreparer
import app.util.PrefsHelper
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.IMMessage
import org.json.JSONObject
import java.lang.ref.SoftReference

/*
 * 应用类：在 BaseApplication 之上持有全局实例、消息处理器、偏好设置、更新下载状态和云信观察者
 */
open class AppContext : BaseApplication() {
    /**
     * Set in onCreate; the application itself, for callers that read a plain Context.
     */
    lateinit var context: Context

    /**
     * The application handler of BaseApplication, under the name its callers use.
     */
    lateinit var handler: Handler

    // 更新下载：地址、文件名（版本）、MD5、进度和断点
    @JvmField
    var updateUrl: String? = null
    @JvmField
    var updateVersion: String? = null
    @JvmField
    var updateMd5: String? = null
    @JvmField
    var downloadStatus: Int = -1
    @JvmField
    var lastDownloadTime: Long = 0L

    /**
     * Download state for the update screens: -3 damaged, -2 paused, -1 failed, 0 started,
     * 1 loading, 2 finished, 3 installing; null before any download.
     */
    @JvmField
    val downloadResult = DownloadResult()

    @JvmField
    val customNotificationObserver = NimObserver()

    /**
     * Open chat screens reload their lists when messages arrive.
     */
    @JvmField
    val imMessageObserver: Observer<List<IMMessage>> =
        Observer { MessageListRefresher.INSTANCE.run() }

    override fun onCreate() {
        context = this
        super.onCreate()
        if (instance != null) handler = applicationHandler
    }

    fun getPreference(key: String): String = PrefsHelper.getValue(this, key, "") ?: ""

    fun savePreference(key: String, value: String): AppContext {
        PrefsHelper.putValue(this, key, value)
        return this
    }

    /**
     * Starts a new download of the update at url, saved as apkName and checked against md5.
     */
    fun downloadUpdate(url: String?, apkName: String?, md5: String?) {
        updateUrl = url
        updateVersion = apkName
        updateMd5 = md5
        lastDownloadTime = 0L
        startDownload()
    }

    /**
     * Downloads the update, resuming from lastDownloadTime.
     */
    fun startDownload() {
        val dir = externalCacheDir ?: cacheDir
        TaskExecutor.execute { UpdateDownloadStarter(this, dir).invoke() }
    }

    fun installUpdate() {
        val dir = externalCacheDir ?: cacheDir
        TaskExecutor.execute { UpdateInstallPreparer(this, dir).invoke() }
    }

    class DownloadResult : MutableLiveData<Int>() {
        /**
         * Safe from any thread: posted unless already on the main thread.
         */
        fun setStatus(status: Int) {
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) value = status
            else postValue(status)
        }
    }

    /**
     * Custom notifications of type "log" ask the app to upload its page-view and IM logs.
     */
    inner class NimObserver : Observer<CustomNotification> {
        @JvmField
        val owner: AppContext = this@AppContext

        override fun onEvent(notification: CustomNotification) {
            val content = notification.content ?: return
            val type = try {
                JSONObject(content).optString("type")
            } catch (e: Exception) {
                return
            }
            if (type == "log") {
                TaskExecutor.execute { ObserverToggleAction(this, 0).invoke() }
                TaskExecutor.execute { ObserverToggleAction(this, 1).invoke() }
            }
        }
    }

    /**
     * Target of the update-download notification: a failed or paused download starts again,
     * a finished one installs.
     */
    class DownloadBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val app = getInstance()
            when (intent.getIntExtra("isLoading", 0)) {
                -1, -2 -> app.startDownload()
                2 -> {
                    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)
                        ?.cancel(intent.getIntExtra("notificationId", 0))
                    app.installUpdate()
                }
            }
        }
    }

    companion object {
        @JvmField
        var instance: SoftReference<AppContext>? = null

        @JvmStatic
        fun getInstance(): AppContext = instance!!.get()!!
    }
}
