/*
 * Turns a subclass's URL, parameters and tag into an asynchronous JSON request and reports the
 * outcome to a LoadingListener. Subclasses supply getUrl, getParams, getTag and the three flags.
 * getData drops null parameters and submits through NetworkHelper. uploadFile passes the
 * parameters unfiltered to a RequestTask run on TaskExecutor. Both report onStartLoading before
 * submitting, and the private callbacks then report success or failure, followed by
 * onLoadingComplete.
 */
package app.network.request

import android.app.Application
import android.content.Context
import app.dialog.LoadingListener
import com.androidquery.callback.AjaxStatus
import app.permission.ui.TaskExecutor
import app.util.NetworkHelper
import app.util.RequestTask
import app.web.cache.CachedAjaxCallback
import org.json.JSONObject

/**
 * 请求网络数据Json
 */
abstract class JsonDataRequest : DataRequest<JSONObject>() {
    // 数据请求唯一标识
    abstract fun getTag(vararg params: Any?): Any?

    // 请求服务器生成的请求url
    abstract fun getUrl(vararg params: Any?): String

    // 向服务器提交的数据
    abstract fun getParams(context: Application, vararg params: Any?): Map<String, Any?>?

    // 获取网络数据
    override fun getData(context: Application, listener: LoadingListener<JSONObject>, vararg args: Any?, timeout: Int, expired: Long, extraHeaders: Map<String, String>?) {
        val params = args
        val url: String = getUrl(*params)
        // A blank URL ends the call silently: the listener gets no start, failure or completion
        // event.
        if (url.isBlank()) {
            return
        }
        // Null values are dropped before the map reaches the callback and the listener, so {"id":
        // 3, "page": null} becomes {"id": 3}.
        val p: MutableMap<String, Any>? = getUsefulParams(getParams(context, *params))
        val tag: Any? = getTag(*params)
        if (url.isBlank()) {
            return
        }
        val callback: CachedAjaxCallback<JSONObject> = JsonLoadCallback(listener, p, tag, context.applicationContext)
        // Start is reported before the request is handed off, so the listener sees it ahead of any
        // result event.
        listener.onStartLoading(url, p, tag)
        NetworkHelper.submitRequest(url, needAccount, callback, updateIsPriority, onlyUpdate, timeout, expired, extraHeaders)
    }

    // 提交文件
    override fun uploadFile(context: Application, listener: LoadingListener<JSONObject>, vararg args: Any?, timeout: Int, extraHeaders: Map<String, String>?) {
        val params = args
        val url: String = getUrl(*params)
        if (url.isBlank()) {
            return
        }
        // Unlike in getData, this map is not filtered, so null values reach the callback and the
        // listener.
        @Suppress("UNCHECKED_CAST")
        val p = getParams(context, *params) as MutableMap<String, Any>?
        val tag: Any? = getTag(*params)
        val callback: CachedAjaxCallback<JSONObject> = JsonErrorLoadCallback(listener, p, tag, context.applicationContext)
        listener.onStartLoading(url, p, tag)
        TaskExecutor.execute(RequestTask(callback, url, timeout, extraHeaders))
    }

    // 请求账户信息
    abstract var needAccount: Boolean

    // 是否优先更新数据
    abstract var updateIsPriority: Boolean

    // 是否仅更新数据
    abstract var onlyUpdate: Boolean

    // 过滤掉没有值得参数,
    open fun getUsefulParams(params: Map<String, Any?>?): MutableMap<String, Any>? {
        @Suppress("UNCHECKED_CAST")
        val p = params as MutableMap<String, Any>?
        val keyList2Remove: MutableList<String> = mutableListOf<String>()
        // The cast does not copy, so the map from getParams is edited in place. Keys are collected
        // first and removed afterwards so the key set is not changed while it is being iterated. A
        // null map is returned as null.
        if (p != null) {
            // 将值为null的值提取出来
            p.keys.forEach { key ->
                if (p[key] == null) {
                    keyList2Remove.add(key)
                }
            }
            keyList2Remove.forEach {
                p.remove(it)
            }
        }
        return p
    }

    /**
     * Reports failure or success, then always completion. The failure text holds the status code
     * and message, with "unknown" for each one that is missing.
     */
    private class JsonLoadCallback(private val listener: LoadingListener<JSONObject>, private val params: MutableMap<String, Any>?, private val tag: Any?, context: Context) : CachedAjaxCallback<JSONObject>(params, context) {
        override fun welveFenCallback(url: String?, json: JSONObject?, responseError: AjaxStatus?) {
            super.welveFenCallback(url, json, responseError)
            if (json == null) {
                listener.onLoadingFailed("Error code : ${responseError?.code?.toString() ?: "unknown"}. Error message : ${responseError?.message ?: "unknown"}. URL = $url", url, params, tag)
            } else {
                listener.onLoadingSuccessful(json, url, params, tag)
            }
            listener.onLoadingComplete(url, params, tag)
        }
    }

    /**
     * Keeps the same order as JsonLoadCallback, but the failure text holds only the code, and
     * every listener call also receives the AjaxStatus.
     */
    private class JsonErrorLoadCallback(private val listener: LoadingListener<JSONObject>, private val params: MutableMap<String, Any>?, private val tag: Any?, context: Context) : CachedAjaxCallback<JSONObject>(params, context) {
        override fun welveFenCallback(url: String?, json: JSONObject?, responseError: AjaxStatus?) {
            super.welveFenCallback(url, json, responseError)
            if (json == null) {
                listener.onLoadingFailed("Error:${responseError?.code?.toString()?.let { it } ?: "unknown"}", url, params, tag, responseError)
            } else {
                listener.onLoadingSuccessful(json, url, params, tag, responseError)
            }
            listener.onLoadingComplete(url, params, tag, responseError)
        }
    }
}
