/*
 * Base activity for screens that take in-app messages and implement CallScreen: update drops the
 * first argument and runs the action that setOnUpdate builds from the rest. It also records
 * whether finish was called on it. Its keyboard show and hide helpers fall back to the window's
 * decor view when nothing has focus.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import app.call.screen.CallScreen

/**
 * 可接收应用消息的活动基类。ActivityTracker 把它登记进 ActivityStack，
 * MessageDispatcher 按 tag 或类把消息交给 update，update 运行 setOnUpdate 给出的动作。
 */
abstract class MessageActivity : FragmentActivity(), CallScreen {
    private var finishedByItself = false

    /**
     * The action to run for a message dispatched to this screen; none by default.
     */
    open fun setOnUpdate(vararg messages: Any?): () -> Unit = {}

    /** MessageDispatcher passes the message's type (what) first; setOnUpdate gets the messages after it. */
    override fun update(vararg args: Any?) {
        // e.g. update(7, "a", 2) calls setOnUpdate("a", 2); an update with no arguments passes no
        // messages.
        setOnUpdate(*args.drop(1).toTypedArray()).invoke()
    }

    override fun finish() {
        // Set only through this finish, so a screen closed any other way reports false from
        // isFinishedByItself.
        finishedByItself = true
        super.finish()
    }

    override fun isFinishedByItself(): Boolean = finishedByItself

    override fun leaveApp() {}

    override fun backToApp() {}

    open fun changeIntoLightStatusBar(brightColor: Boolean) {}

    /**
     * Options for the activities this screen starts; none by default.
     */
    open fun getOptions(): Bundle? = null

    fun showKeyboard() {
        val view = currentFocus ?: window.decorView
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard() {
        val view = currentFocus ?: window.decorView
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
