/*
 * Keeps two weak, newest-first lists of activities and offers lookups and bulk finishing over
 * them. One list holds every activity and the other holds only CallScreen instances.
 * ActivityTracker fills both lists from lifecycle callbacks, removes entries when activities are
 * destroyed, and schedules purgeCleared to drop references the garbage collector has cleared.
 * Every method here is synchronized on the object, and outside code that touches the lists
 * directly locks the same monitor. Because entries are weak, no entry keeps an activity alive, so
 * every read must handle a null referent.
 */
package app.call.screen

import android.app.Activity
import android.content.Intent
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * 活动堆栈管理器
 */
object ActivityStack {
    /**
     * Every created activity, newest at index 0 because ActivityTracker inserts at the front;
     * entries may read null until purgeCleared removes them.
     */
    @JvmField
    val activities: LinkedList<WeakReference<Activity>> = LinkedList()
    /**
     * Only CallScreen activities, in the same newest-first order; an entry can outlive its
     * screen's destroy when the screen did not finish itself, until the reference is cleared and
     * purged.
     */
    val trackedActivities: LinkedList<WeakReference<CallScreen>> = LinkedList()
    @Synchronized
    fun finishAll() {
        // finish only requests destruction; entries leave the list later through
        // onActivityDestroyed, so the list is not changed during this loop.
        for (weakReference in activities) {
            weakReference.get()?.finish()
        }
        for (weakReference in trackedActivities) {
            val activity = weakReference.get()
            if (activity is Activity) {
                activity.finish()
            }
        }
    }

    // 关闭除指定类以外的所有活动
    @Synchronized
    fun finishAllExcept(vararg classes: Class<*>) {
        for (weakReference in activities) {
            var find0 = false
            val activity = weakReference.get()
            if (activity != null) {
                for (exclude in classes) {
                    // Exact class match, so a subclass of an excluded class is still finished.
                    if (activity.javaClass == exclude) {
                        find0 = true
                        break
                    }
                }
                if (!find0) {
                    activity.finish()
                }
            }
        }
        for (weakReference in trackedActivities) {
            var find0 = false
            val activity = weakReference.get()
            if (activity != null) {
                for (exclude in classes) {
                    if (activity.javaClass == exclude) {
                        find0 = true
                        break
                    }
                }
                if (!find0 && activity is Activity) {
                    activity.finish()
                }
            }
        }
    }

    /**
     * 获得指定位置的活动
     * @param i 序号，序号越小入栈时间越短
     * @return null 如果指定位置不存在活动或者活动已经被释放
     */
    @Synchronized
    fun getActivityAt(i: Int): Activity? {
        // Index 0 is the newest activity; an out-of-range or negative index returns null instead
        // of throwing.
        return if (i >= activities.size || i < 0) {
            null
        } else activities[i].get()
    }

    /**
     * 通过TAG查找
     * @param tag activity绑定的tag
     */
    @Synchronized
    fun findByTag(tag: Any?): CallScreen? {
        for (weakReference in trackedActivities) {
            // Compared with equals; with a null tag a cleared reference also matches, because the
            // safe call yields null, and the method then returns null.
            if (weakReference.get()?.tag == tag) {
                return weakReference.get()
            }
        }
        return null
    }

    @Synchronized
    fun <T : CallScreen?> findActivity(cl: Class<out T>): T? {
        for (weakReference in trackedActivities) {
            val activity = weakReference.get()
            // isAssignableFrom lets a supertype find its subclasses; the newest match is returned.
            if (activity != null && cl.isAssignableFrom(activity.javaClass)) {
                return cl.cast(activity)
            }
        }
        return null
    }

    @Synchronized
    fun removeActivity(activity: Activity) {
        val size = activities.size
        for (i in 0 until size) {
            // Only the first entry whose referent equals the activity is removed; no match leaves
            // the list unchanged.
            if (activity == activities[i].get()) {
                activities.removeAt(i)
                return
            }
        }
    }

    @Synchronized
    fun removeTrackedActivity(baseActivity: CallScreen) {
        val size = trackedActivities.size
        for (i in 0 until size) {
            if (baseActivity == trackedActivities[i].get()) {
                trackedActivities.removeAt(i)
                return
            }
        }
    }

    @Synchronized
    fun purgeCleared() {
        // Cleared entries are collected first and removed afterwards, since removing inside the
        // for-each loop would break its iterator.
        val remove: MutableList<WeakReference<Activity>> = LinkedList()
        for (weakReference in activities) {
            if (weakReference.get() == null) {
                remove.add(weakReference)
            }
        }
        activities.removeAll(remove)
        val removeBase: MutableList<WeakReference<CallScreen>> = LinkedList<WeakReference<CallScreen>>()
        for (weakReference in trackedActivities) {
            if (weakReference.get() == null) {
                removeBase.add(weakReference)
            }
        }
        trackedActivities.removeAll(removeBase)
    }

    /**
     * 在最上层的activity中启动目标，然后关闭当前全部活动。
     * @param intent 将启动的activity
     */
    @Synchronized
    fun startFromTop(intent: Intent) {
        if (activities.size > 0) {
            // Index 0 is the newest activity, so its context launches the intent before everything
            // is finished.
            val top = activities[0].get()
            top?.startActivity(intent)
            finishAll()
        }
    }
}
