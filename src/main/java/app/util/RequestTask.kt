/*
 * Runs one uncached JSON request when invoked. It configures the callback through
 * NetworkHelper.applyRequestParams with zero cache expiry and the flags false/true, then sends it
 * with ContextDialogBuilder.request.
 */
package app.util

import app.dialog4.ContextDialogBuilder
import app.web.cache.CachedAjaxCallback
import org.json.JSONObject

/**
 * 网络请求任务类
 * @param callback 请求回调接口，用于处理请求结果
 * @param url 请求的目标地址
 * @param timeout 请求超时时间（毫秒）
 * @param headers 自定义请求头集合
 */
class RequestTask(
    private val callback: CachedAjaxCallback<JSONObject>,
    private val url: String,
    private val timeout: Int,
    private val headers: Map<String, String>?
) : () -> Unit {
    /**
     * 执行请求任务
     */
    override fun invoke() {
        // 应用请求参数配置
        NetworkHelper.applyRequestParams(callback, url, timeout, 0, headers, false, true)
        // 触发请求前回调
        callback.doBeforeRequest(false, true)
        // 执行网络请求
        val contextDialogBuilder = ContextDialogBuilder(callback.context)
        // The url and params are read back from the callback, so what applyRequestParams set is
        // what gets sent.
        contextDialogBuilder.request(
            callback.url,
            callback.callbackParams,
            JSONObject::class.java,
            callback
        )
    }
}
