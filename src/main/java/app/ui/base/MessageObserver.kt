/*
 * Reads each message array as a key followed by arguments. It passes the arguments to the host's
 * dispatchMessage2, records the result under the key in the view model, and then notifies it. Null
 * or empty arrays are ignored.
 */
package app.ui.base

import androidx.lifecycle.Observer

class MessageObserver(val host: ViewModelHostFragment<*, *>) : Observer<Array<Any?>?> {
    override fun onChanged(t: Array<Any?>?) {
        if (t.isNullOrEmpty()) return
        val key = t[0]
        val message = t.toMutableList().apply { removeAt(0) }.toTypedArray()
        val response = host.dispatchMessage2(*message)
        host.viewModel.messagesFromContext[key] = response
        host.viewModel.onMessageReceivedFromContext(key, response)
    }
}
