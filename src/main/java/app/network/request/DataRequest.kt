package app.network.request

import android.app.Application
import app.dialog.LoadingListener

/**
 * 用于获取数据
 * @param <T> 返回数据类型
 */
abstract class DataRequest<T> {

    // 获取网络数据
    abstract fun getData(context: Application, listener: LoadingListener<T>, vararg args: Any?, timeout: Int, expired: Long, extraHeaders: Map<String, String>?)

    /**
     * timeout and extraHeaders are handed to the request task unchanged.
     */
    abstract fun uploadFile(context: Application, listener: LoadingListener<T>, vararg args: Any?, timeout: Int, extraHeaders: Map<String, String>?)
}
