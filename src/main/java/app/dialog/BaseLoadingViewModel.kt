/*
 * Loads or uploads data for a screen. The subclass supplies a DataRequest and its argument list,
 * and both getData and uploadFile pass this view model as the LoadingListener. Outcomes therefore
 * return through the listener callbacks that the subclass implements. If getModelOfActivity
 * returns null, neither call does anything, and missing arguments become a single null argument.
 */
package app.dialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.network.request.DataRequest
import app.util.NetworkHelper

/**
 * Activity界面数据请求。
 */
abstract class BaseLoadingViewModel<T : Any?>(val mApplication: Application): AndroidViewModel(mApplication), LoadingListener<T> {

    /**
     * 获取当前activity实现数据请求的DataRequest。如果不需要实现数据请求，返回null.
     */
    abstract fun getModelOfActivity(): DataRequest<T>?

    /**
     * 获取当前activity实现数据请求的可变参数列表数据。
     */
    abstract fun getArgs(vararg arg: Any?): Array<Any?>?

    /**
     * 未获取成功的数据，使用默认内容刷新界面。
     */
    abstract fun getDefaultData()

    /**
     * 获取数据。
     */
    @JvmOverloads
    fun getData(
            args: Array<Any?>? = null,
            timeout: Int = NetworkHelper.DEFAULT_TIMEOUT_MS,
            expired: Long = NetworkHelper.DEFAULT_CACHE_EXPIRE_MS,
            extraHeaders: Map<String, String>? = null
    ) {
        // 参数交由getArgs处理，为空时传入单个null元素。
        val params = if (args == null) getArgs(null) else getArgs(*args)

        // A null from getArgs still sends exactly one argument, a null, so the request receives a
        // one-element argument list either way.
        if (params == null) {
            // Timeout, expiry and extra headers reach the request unchanged, either from the
            // caller or from the NetworkHelper defaults.
            getModelOfActivity()?.getData(
                    context = getApplication<Application>(),
                    listener = this,
                    args = *arrayOf(null),
                    timeout = timeout,
                    expired = expired,
                    extraHeaders = extraHeaders
            )

        } else {
            // Spreads the processed arguments in their order; for example, getArgs returning [3,
            // "id"] sends those two values.
            getModelOfActivity()?.getData(
                    context = getApplication<Application>(),
                    listener = this,
                    args = *params,
                    timeout = timeout,
                    expired = expired,
                    extraHeaders = extraHeaders
            )
        }
    }

    /**
     * 上传文件。
     */
    @JvmOverloads
    fun uploadFile(
            args: Array<Any?>? = null,
            timeout: Int = NetworkHelper.DEFAULT_TIMEOUT_MS,
            extraHeaders: Map<String, String>? = null
    ) {
        // 参数交由getArgs处理，为空时传入单个null元素。
        val params = if (args == null) getArgs(null) else getArgs(*args)

        if (params == null) {
            // Handles arguments the same way as getData, but passes no cache expiry for uploads.
            getModelOfActivity()?.uploadFile(
                    context = getApplication<Application>(),
                    listener = this,
                    args = *arrayOf(null),
                    timeout = timeout,
                    extraHeaders = extraHeaders
            )

        } else {
            getModelOfActivity()?.uploadFile(
                    context = getApplication<Application>(),
                    listener = this,
                    args = *params,
                    timeout = timeout,
                    extraHeaders = extraHeaders
            )
        }
    }
}
