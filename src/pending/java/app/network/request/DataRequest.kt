package app.network.request

import android.app.Application
import app.dialog.LoadingListener

/**
 * 用于获取数据
 * @param <T> 返回数据类型
 */
abstract class DataRequest<T> {

    // 获取网络数据
    abstract fun getData(context: Application, listener: LoadingListener<T>, params: Array<Any?>, taskRunner: Int, timeout: Long, duration: Map<String, String>?)

    /**
     * requestMethod and formParam are handed to the request task unchanged.
     */
    abstract fun uploadFile(context: Application, listener: LoadingListener<T>, params: Array<Any?>, requestMethod: Int, formParam: Map<String, String>?)
}
