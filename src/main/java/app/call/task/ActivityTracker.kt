/*
 * Hooks the activity lifecycle to keep ActivityStack current and to track whether the app is in
 * the foreground. On creation, an activity is pushed to the front of both stack lists, and a
 * leftover entry matching the saved hash code is removed. Instances of the same class beyond five
 * are finished, oldest first. Start and stop callbacks adjust a shared counter on BaseApplication.
 * When that counter crosses zero, they notify the CallScreen involved and post a foreground or
 * background runnable on the application handler. Cleanup of cleared references runs on
 * TaskExecutor after each creation and destruction.
 */
package app.call.task

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.call.screen.ActivityStack
import app.call.screen.CallScreen
import app.permission.ui.TaskExecutor
import app.util.ToastUtils
import com.welvefen.ddstudy.AppContext
import java.lang.ref.WeakReference

class ActivityTracker(val app: BaseApplication) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // 从保存状态重建时，移除hashCode相同的残留活动
        if (savedInstanceState != null) {
            // The first value of the saved int array is compared with the hash codes of tracked
            // screens; a match is treated as a leftover entry.
            val hashCodes: IntArray? = savedInstanceState.getIntArray("baseActivityHashCode")
            if (hashCodes != null && hashCodes.isNotEmpty()) {
                val hashCode: Int = hashCodes.get(0)
                var conflictActivity: CallScreen? = null
                synchronized(ActivityStack) {
                    
                    // 查找hashCode相同的残留活动
                    for (weakRef in ActivityStack.trackedActivities) {
                        val weakActivity: CallScreen? = weakRef.get()
                        if (weakActivity != null && weakActivity.hashCode() == hashCode) {
                            conflictActivity = weakRef.get()
                            break
                        }
                    }
                }
                
                // 从堆栈中移除残留活动
                if (conflictActivity is Activity) {
                    synchronized(ActivityStack) {
                        ActivityStack.removeActivity(conflictActivity)
                        if (conflictActivity is CallScreen) {
                            ActivityStack.removeTrackedActivity(conflictActivity)
                        }
                    }
                }
            }
        }
        synchronized(ActivityStack) {
            // Inserted at index 0 so the newest activity comes first, which getActivityAt and
            // startFromTop rely on.
            ActivityStack.activities.add(0, WeakReference(activity))
            if (activity is CallScreen) {
                ActivityStack.trackedActivities.add(0, WeakReference<CallScreen>(activity))
            }
        }
        val clazz: Class<out Activity> = activity.javaClass
        synchronized(ActivityStack) {
            
            // 同一类的活动最多保留MAX_ACTIVITY_NUM_OF_SAME_CLASS个，超出时结束较早的实例
            var original: Activity? = null
            var num = 0
            // Walks from newest to oldest; once more than five instances of this class are
            // counted, the current, older match is finished and the count drops back. For example,
            // with seven instances the sixth and seventh newest are finished.
            for (weakRef in ActivityStack.activities) {
                val weakActivity: Activity? = weakRef.get()
                if (weakActivity?.javaClass == clazz) {
                    original = weakActivity
                    num++
                }
                if (MAX_ACTIVITY_NUM_OF_SAME_CLASS < num) {
                    if (original != null) {
                        original.finish()
                    }
                    num--
                }
            }
        }
        TaskExecutor.execute {
            ActivityStack.purgeCleared()
        }
    }
    
    override fun onActivityDestroyed(activity: Activity) {
        ActivityStack.removeActivity(activity)
        // Tracked entries stay when the screen did not finish itself, so findByTag and
        // MessageDispatcher can still reach it until its reference is cleared.
        if (activity is CallScreen && activity.isFinishedByItself()) {
            ActivityStack.removeTrackedActivity(activity)
        }
        
        // 活动销毁后异步清理已释放的引用并触发GC
        TaskExecutor.execute {
            ActivityStack.purgeCleared()
            System.gc()
        }
    }
    
    override fun onActivityResumed(activity: Activity) {
        app.resumedActivity = activity
    }
    
    override fun onActivityPaused(activity: Activity) {
    }
    
    override fun onActivityStarted(activity: Activity) {
        // 统计已启动的活动数，用于判断前后台切换
        app.startedCount++
        if (app.inBackground) {
            // 应用程序转到前台
            app.inBackground = false
            val appContext: AppContext = app as AppContext
            ToastUtils.setChattingState(false)
            if (activity is CallScreen) {
                activity.backToApp()
            }
            app.applicationHandler.post(IncomingCallRunnable(app))
        }
    }
    
    override fun onActivityStopped(activity: Activity) {
        // Moving between two activities starts the next one before stopping the previous one, so
        // the count stays at least one and no background switch is seen.
        app.startedCount--
        app.inBackground = app.startedCount <= 0
        if (app.inBackground) {
            // 应用程序转到背景
            if (activity is CallScreen) {
                activity.leaveApp()
            }
            // applicationHandler exists only in the main process, which is also the only process
            // that registers this tracker.
            app.applicationHandler.post(DismissRunnable(app))
        }
    }
    
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
    
    companion object {
        private const val MAX_ACTIVITY_NUM_OF_SAME_CLASS: Int = 5
    }
}
