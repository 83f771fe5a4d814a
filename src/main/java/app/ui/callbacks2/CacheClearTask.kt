/*
 * Clears the app cache on the thread that invokes it, then toasts completion through the settings
 * view model.
 */
package app.ui.callbacks2

import app.ui.cache.CacheCleaner
import com.welvefen.ddstudy.android.activity.ActivitySystemSettings

/**
 * Task: clear cache
 * Used by SystemSettings
 */
class CacheClearTask : () -> Unit {

    private val activity: ActivitySystemSettings.SystemSettingsViewModel

    constructor(activity: ActivitySystemSettings.SystemSettingsViewModel) {
        this.activity = activity
    }

    override fun invoke() {
        val context = activity.mApplication.applicationContext

        // Clear cache
        CacheCleaner(context).run()

        // The fixed 500 ms pause blocks the calling thread and delays the completion toast after
        // the cleaner returns.
        Thread.sleep(500)

        // Notify completion
        activity.showShortToast("清除完成")
    }
}
