package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.dialog4.ContextDialogBuilder
import app.permission.ui.TaskExecutor
import app.progress.KeyedProgressTracker
import app.progress.SimpleProgressTracker
import app.web.cache.CachedAjaxCallback
import org.json.JSONObject

/**
 * 网络请求辅助类
 * 主要用于接口请求、连接状态判断及文件上传
 */
object NetworkHelper {
    /**
     * 设置通用请求参数
     * @param callback 需要设置的请求回调对象
     * @param url 目标请求地址
     * @param timeout 请求超时时间（毫秒）
     * @param cacheExpire 缓存有效期（毫秒，0表示不使用缓存）
     * @param headers 自定义请求头集合
     * @param doBeforeFirst 回调前是否执行（第一阶段）
     * @param doBeforeSecond 回调前是否执行（第二阶段）
     */
    fun applyRequestParams(
        callback: CachedAjaxCallback<*>,
        url: String,
        timeout: Int,
        cacheExpire: Long,
        headers: Map<String, String>?,
        doBeforeFirst: Boolean,
        doBeforeSecond: Boolean
    ) {
        // These three values are applied before the headers and flags, and submitRequest later
        // reads callback.url back from the callback.
        callback.url(url)
        callback.timeout(timeout)
        callback.expire = cacheExpire
        // 添加时间戳请求头
        callback.header("Timestamp", System.currentTimeMillis().toString())
        // 添加版本号请求头
        callback.header("version", "0")
        // 添加自定义请求头
        headers?.forEach { (key, value) ->
            callback.header(key, value)
        }
        // 设置请求前的回调执行标志
        callback.doBeforeRequest(doBeforeFirst, doBeforeSecond)
    }

    // 默认超时时间：15秒
    const val DEFAULT_TIMEOUT_MS = 15000

    // 默认缓存有效期：1小时
    const val DEFAULT_CACHE_EXPIRE_MS = 3600000L

    /**
     * 发起网络请求（使用默认参数）
     * @param url 目标请求地址
     * @param doBeforeFirst 回调前是否执行（第一阶段）
     * @param callback 请求回调对象
     * @param doBeforeSecond 回调前是否执行（第二阶段）
     * @param useCache 为true时不走缓存，直接请求
     * @param timeout 超时时间（毫秒，默认15秒）
     * @param cacheExpire 缓存有效期（毫秒，默认1小时）
     * @param headers 自定义请求头集合
     */
    fun submitRequest(
        url: String,
        doBeforeFirst: Boolean,
        callback: CachedAjaxCallback<JSONObject>,
        doBeforeSecond: Boolean,
        useCache: Boolean,
        timeout: Int = DEFAULT_TIMEOUT_MS,
        cacheExpire: Long = DEFAULT_CACHE_EXPIRE_MS,
        headers: Map<String, String>? = null
    ) {
        // The whole setup and request run off the calling thread, so callers must not expect the
        // callback to be configured when this method returns.
        TaskExecutor.execute {
            // 应用请求参数
            applyRequestParams(callback, url, timeout, cacheExpire, headers, doBeforeFirst, doBeforeSecond)

            // useCache为true或无可用缓存时，执行实际请求
            if (useCache || !callback.shouldUseCache) {
                // The network path runs when useCache is true or the callback reports it should
                // not use its cache; despite its name, true here forces a live request.
                val contextDialogBuilder = ContextDialogBuilder(callback.context)
                contextDialogBuilder.request(callback.url, callback.callbackParams, JSONObject::class.java, callback)
            } else {
                // 可使用缓存时，交由主线程处理
                mainHandler.post(CacheClearTask(callback))
            }
        }
    }


    /**
     * 主线程Handler
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /** The server's root URL (the one BaseApplication sets), as the appointment and question screens read it. */
    val baseUrl: String get() = app.util.MessageSummaryHelper.rootDir

    /**
     * 简化版本的请求方法（使用默认参数）
     * 兼容旧版本调用
     */
    fun requestWithDefaults(
        url: String,
        doBeforeFirst: Boolean,
        callback: CachedAjaxCallback<JSONObject>,
        doBeforeSecond: Boolean,
        useCache: Boolean
    ) {
        // Keeps the older five-argument call shape and takes the 15 second timeout and one hour
        // expiry from the defaults.
        submitRequest(url, doBeforeFirst, callback, doBeforeSecond, useCache)
    }

    /**
     * 批量文件上传
     * @param listeners 待上传文件的URI集合
     * @param callback 上传进度回调
     * @param params 额外请求参数
     */
    fun uploadFiles(
        context: Context,
        url: String,
        filesKey: String,
        listeners: Map<Uri, SimpleProgressTracker?>,
        callback: KeyedProgressTracker<JSONObject>?,
        params: Map<String, String?>? = null,
        headers: Map<String, String>? = null
    ) {
        // 异步执行上传任务
        TaskExecutor.execute(UploadTask(context, url, filesKey, listeners, callback, params, headers))
    }


    /**
     * 检查当前是否处于Wi-Fi网络连接状态
     * @param context 上下文对象
     * @return 如果连接到Wi-Fi网络且有可用网络接口则返回true，否则返回false
     */
    fun isWifiConnected(context: Context): Boolean {
        // 获取系统连接管理器
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false

        // 处理Android 6.0+（API 23+）的网络判断
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 获取当前活跃网络
            val network = connectivityManager.activeNetwork
            // 获取网络能力信息
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            // 判断是否基于Wi-Fi传输
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
        } else {
            // 处理Android 6.0以下版本的兼容处理
            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager.activeNetworkInfo
            // 判断网络类型是否为Wi-Fi
            networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI
        }
    }

    /**
     * 检查当前是否处于移动网络（2G/3G/4G/5G）连接状态
     * @param context 上下文对象
     * @return 如果处于移动网络连接状态则返回true，否则返回false
     */
    fun isMobileConnected(context: Context): Boolean {
        // 获取系统连接管理器
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false

        // 处理Android 6.0+（API 23+）的网络判断
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 获取当前活跃网络
            val network = connectivityManager.activeNetwork
            // 获取网络能力信息
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            // 判断是否基于移动网络传输
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
        } else {
            // 处理Android 6.0以下版本的兼容处理
            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager.activeNetworkInfo
            // 判断网络类型是否为移动网络
            networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_MOBILE
        }
    }

    /**
     * 检查当前是否有任何网络连接可用（无论是Wi-Fi、移动网络还是其他类型）
     * @param context 上下文对象
     * @return 如果有任何可用的网络连接则返回true，否则返回false
     */
    fun isNetworkConnected(context: Context): Boolean {
        // 获取系统连接管理器
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // 兼容所有Android版本的简化判断方式
        @Suppress("DEPRECATION")
        val networkInfo = connectivityManager.activeNetworkInfo

        // 判断网络信息存在且已连接
        return networkInfo != null && networkInfo.isConnected
    }
}
