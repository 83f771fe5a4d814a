/*
 * Fragment base that takes messages from its activity: sendMessage runs whatever action
 * dispatchMessage returns, and onCreate calls onPrepare before attachViewModel.
 */
package app.ui.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel

/**
 * The action a fragment runs for a message that its activity sends it; null for none.
 */
typealias Invocable = (() -> Unit)?

/**
 * 可接收消息的Fragment基类：活动通过 sendMessage 发来的消息交给 dispatchMessage，
 * 运行其返回的动作。
 */
abstract class MessageFragment : Fragment() {
    abstract val viewModel: AndroidViewModel

    // Null by default, so messages are ignored unless a subclass returns an action.
    open fun dispatchMessage(vararg messages: Any?): Invocable = null

    /**
     * @param messageType kept for the sender's bookkeeping, as in BaseApplication.sendMessage2
     */
    fun sendMessage(messageType: Int, vararg messages: Any?) {
        // messageType is not passed on; dispatchMessage sees only the messages, e.g.
        // sendMessage(3, x) calls dispatchMessage(x).
        dispatchMessage(*messages)?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPrepare()
        attachViewModel()
    }

    /**
     * Called in onCreate before the view model is attached.
     */
    abstract fun onPrepare()

    /**
     * Called in onCreate: the subclass creates or retains its view model here.
     */
    abstract fun attachViewModel()
}
