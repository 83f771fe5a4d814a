/*
 * Callbacks for a loading request: start, completion, failure with a message, and success with
 * typed data, each also receiving key, params and args.
 */
package app.dialog

interface LoadingListener<T : Any?> {

    fun onStartLoading(key: String?, params: Map<*, *>?, token: Any?, vararg args: Any?)

    fun onLoadingComplete(key: String?, params: Map<*, *>?, result: Any?, vararg args: Any?)

    fun onLoadingFailed(errorMessage: String, key: String?, params: Map<*, *>?, error: Any?, vararg args: Any?)

    fun onLoadingSuccessful(data: T, key: String?, params: Map<*, *>?, result: Any?, vararg args: Any?)
}
