package app.call.task

import android.os.Handler
import android.os.Message
import app.call.screen.ActivityStack
import app.call.screen.CallScreen
import java.util.LinkedList

/**
 * Receives messages posted through BaseApplication.sendMessage2 on the application handler and
 * forwards their payload to the matching tracked CallScreen instances.
 */
class MessageDispatcher : Handler.Callback {
    companion object {
        val instance = MessageDispatcher()
    }

    override fun handleMessage(message: Message): Boolean {
        val none: Int = BaseApplication.NONE
        val messageTag: Any? = message.obj
        val tracked: LinkedList<CallScreen?> = LinkedList<CallScreen?>()
        when {
            // A Class tag that is a CallScreen type selects every tracked screen of that type or a
            // subtype; any other tag, including a Class that is not a screen type, is matched
            // against each screen's tag by equals.
            messageTag is Class<*> && CallScreen::class.java.isAssignableFrom(messageTag) -> {
                synchronized(ActivityStack) {
                    for (weakRef in ActivityStack.trackedActivities) {
                        val activity: CallScreen? = weakRef.get()
                        if (activity != null && messageTag.isAssignableFrom(activity.javaClass)) {
                            tracked.add(activity)
                        }
                    }
                }
            }
            else -> {
                synchronized(ActivityStack) {
                    for (weakRef in ActivityStack.trackedActivities) {
                        val activity: CallScreen? = weakRef.get()
                        if (activity != null && activity.tag == messageTag) {
                            tracked.add(activity)
                        }
                    }
                }
            }
        }
        // Screens are collected under the lock and updated after it is released, with the stored
        // message list spread into update's varargs.
        for (activity in tracked) {
            activity?.update(
                message.what,
                *((message.data.get("messages") as List<*>).toTypedArray())
            )
        }
        // Returning true keeps the Handler from also running its own handleMessage.
        return true
    }
}
