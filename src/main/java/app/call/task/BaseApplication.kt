/*
 * Initialises the messaging SDK in every process. In the main process only, it also sets up the UI
 * kit, AVChatKit, RTSKit, the server URLs, HTTP headers and the lifecycle tracker. It holds the
 * state that ActivityTracker updates: the started count, the background flag and the resumed
 * activity. It also owns the handler through which sendMessage2 reaches MessageDispatcher. The
 * running application must be an AppContext, because onCreate casts itself to that type.
 */
package app.call.task

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import app.net.callback.HttpClient
import app.text.TextHelper
import app.update.AppAVChatOptions
import app.update.AppRTSOptions
import app.update.AppTeamDataProvider
import app.update.AppUserInfoProvider
import app.update.ObserverRegistrationTask
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import app.util.UserInfoSync
import com.welvefen.ddstudy.AppContext
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityMain
import com.welvefen.nim.NIMCache
import com.welvefen.nim.NIMInitManager
import com.welvefen.nim.NimSDKOptionConfig
import com.welvefen.nim.avchatkit.AVChatStarterImpl
import com.welvefen.nim.chatroom.ChatRoomSessionHelper
import com.welvefen.nim.common.util.LogHelper
import com.welvefen.nim.config.preference.UserPreferences
import com.welvefen.nim.contact.ContactHelper
import com.welvefen.nim.event.OnlineStateContentProviderImpl
import com.welvefen.nim.impl.provider.MyContactProvider
import com.welvefen.nim.impl.provider.MyUserInfoProvider
import com.welvefen.nim.mixpush.NIMPushContentProvider
import com.welvefen.nim.rts.RTSHelper
import com.welvefen.nim.session.NimDemoLocationProvider
import com.welvefen.nim.session.SessionHelper
import com.netease.nim.avchatkit.AVChatKit
import com.netease.nim.avchatkit.config.AVChatOptions
import com.netease.nim.rtskit.RTSKit
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.UIKitOptions
import com.netease.nim.uikit.business.contact.core.query.PinYin
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.mixpush.NIMPushClient
import com.netease.nimlib.sdk.util.NIMUtil
import java.lang.ref.SoftReference
import java.util.ArrayList
import java.util.HashMap

/*
 * 应用基类：全局初始化、前后台状态记录与活动间消息分发
 */
open class BaseApplication : Application() {
    /**
     * Assigned only in the main process during onCreate, bound to that thread's looper with
     * MessageDispatcher as its callback; reading it anywhere else throws, because it is lateinit.
     */
    lateinit var applicationHandler: Handler
    var resumedActivity: Activity? = null
    /**
     * Incremented on each activity start and decremented on each stop by ActivityTracker;
     * isAppVisible is true while it is positive.
     */
    var startedCount: Int = 0
    var inBackground = false
    val isAppVisible: Boolean
        /**
         * 应用程序是否可见
         *
         * @return true 可见 false不可见
         */
        get() = 0 < startedCount
    
    /**
     * 向活动发送消息，按类或tag匹配接收的活动
     *
     * @param messageType 消息类型
     * @param messageTag 消息标签, 可以是Class or some other Object
     * @param messages 各种消息
     */
    fun sendMessage2(messageType: Int, messageTag: Any, vararg messages: Any?) {
        // The tag goes in obj for MessageDispatcher's class-or-tag matching, what carries the
        // type, and the varargs travel as an ArrayList under the messages key that the dispatcher
        // unpacks into update.
        val message: Message = Message.obtain()
        message.what = messageType
        message.obj = messageTag
        val data = Bundle()
        val messageList: ArrayList<Any?> = java.util.ArrayList()
        messages.toCollection(messageList)
        data.putSerializable("messages", messageList)
        message.data = data
        applicationHandler.sendMessage(message)
    }
    
    /**
     * 应用启动时初始化云信SDK、UIKit、音视频组件和网络配置
     */
    override fun onCreate() {
        super.onCreate()
        // The cast fails unless the running application class is AppContext.
        val context = this as AppContext
        NIMCache.setContext(context)
        // 读取本地保存的用户ID
        val userId = "" + UserInfoSync.getUserValue(context, "userId", "")
        // True only when the stored id string is empty, which skips building auto-login info.
        val hasNoAccount = TextUtils.isEmpty(userId)
        
        // 有缓存账号时构造自动登录信息
        var loginInfo: LoginInfo? = null
        if (!hasNoAccount) {
            val cloudId = TextHelper.appendTwo(
                StringBuilder(),
                UserInfoSync.getMsgValue(context, "cloudIdPre", ""), userId
            )
            // 读取本地保存的登录凭据
            val nimloginId = PrefsHelper.getValue(context, "login_id", "")
            // Login info is built only when both the composed account id and the saved credential
            // are non-empty; otherwise the SDK starts with null login info.
            if (!TextUtils.isEmpty(cloudId) && !TextUtils.isEmpty(nimloginId)) {
                NIMCache.setAccount(cloudId) //设置帐号缓存
                loginInfo = LoginInfo(cloudId, nimloginId)
            }
        }
        
        // Runs in every process, before the main-process check.
        NIMClient.init(context, loginInfo, NimSDKOptionConfig.getSDKOptions(context))
        
        // 仅在主进程中初始化
        if (NIMUtil.isMainProcess(context)) {
            AppContext.Companion.instance = SoftReference(context)
            applicationHandler = Handler(MessageDispatcher.instance)
            
            registerActivityLifecycleCallbacks(ActivityTracker(context))
            
            NIMPushClient.registerMixPushMessageHandler(com.welvefen.nim.mixpush.NIMMixPushMessageHandler())
            // init pin yin
            PinYin.init(context)
            PinYin.validate()
            // 初始化UIKit
            val options: UIKitOptions = UIKitOptions()
            // 设置app图片/音频/日志等缓存目录
            options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(context) + "/nim"
            NimUIKit.init(context, options, MyUserInfoProvider(), MyContactProvider())
            // 设置位置信息提供者
            NimUIKit.setLocationProvider(NimDemoLocationProvider())
            // 初始化会话
            SessionHelper.init()
            //初始化聊天室会话处理程序
            ChatRoomSessionHelper.init()
            //初始化通讯录
            ContactHelper.init()
            // 添加自定义推送内容
            NimUIKit.setCustomPushContentProvider(NIMPushContentProvider())
            // 在线状态内容提供者
            NimUIKit.setOnlineStateContentProvider(OnlineStateContentProviderImpl())
            // 设置服务器地址
            val baseUrl = MessageSummaryHelper.rootDir
            val serverAddress = PrefsHelper.getValue(context, "SERVER_ADDRESS", "")
            // The saved address (a host, or a whole URL with its scheme) wins over the fixed host.
            if (serverAddress.isNullOrEmpty()) {
                // With no saved address the built-in host is used. A saved value holding a scheme
                // gains only a trailing slash, a bare host gains https and a slash, and the cloud
                // root keeps the part after the scheme, or the whole value when it has none.
                MessageSummaryHelper.cacheDir = "https://app.learnhub.example/"
                AccountInfo.setCloudRoot("app.learnhub.example")
            } else {
                MessageSummaryHelper.cacheDir = if (serverAddress.contains("://")) "$serverAddress/"
                    else TextHelper.concatThree("https://", serverAddress, "/")
                AccountInfo.setCloudRoot(serverAddress.substringAfter("://"))
            }
            
            // rootDir is rebuilt from cacheDir plus a fixed API path, so this must follow the
            // choice of cacheDir.
            MessageSummaryHelper.rootDir =
                TextHelper.appendTwo(StringBuilder(), MessageSummaryHelper.cacheDir, "v3.php/")
            // 初始化通知
            NIMClient.toggleNotification(UserPreferences.getNotificationToggle())
            NIMInitManager.getInstance().init(true)
            val options1: AVChatOptions = AppAVChatOptions(context)
            // The call kit opens ActivityMain as its entrance screen and shows the app logo in its
            // notifications.
            options1.entranceActivity = ActivityMain::class.java
            options1.notificationIconRes = R.drawable.logo
            AVChatKit.init(options1)
            
            // 初始化呼叫或接收处理程序
            AVChatKit.setAvChatStarter(AVChatStarterImpl())
            LogHelper.init()
            
            // 设置用户信息提供程序
            AVChatKit.setUserInfoProvider(AppUserInfoProvider(context))
            AVChatKit.setTeamDataProvider(AppTeamDataProvider(context))
            
            RTSKit.init(AppRTSOptions(context))
            RTSHelper.init()
            
            // Observer registration is deferred by one second on the handler created above.
            context.applicationHandler.postDelayed(ObserverRegistrationTask(context), 1000)
            
            val headers: HashMap<String, String> = HashMap()
            // Every request made through the shared HttpClient carries a user agent with the app
            // version and the device's Android release, brand and model.
            headers.put(
                "User-Agent",
                "Learnhub.app/v2.3.18b2898(Android " + Build.VERSION.RELEASE + ";" + Build.BRAND + " " + Build.MODEL + ")"
            )
            HttpClient.instance = HttpClient(headers)
            context.getApplicationContext()
                .getSharedPreferences("DDStudy", MODE_PRIVATE)
        }
    }
    
    companion object {
        const val NONE: Int = 0
    }
}
