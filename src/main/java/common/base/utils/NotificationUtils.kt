/*
 * Sends the user to the system screen where this app's notifications are turned on or off.
 */
package common.base.utils

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** Opens the system's notification settings of this app (asked when notifications are off). */
object NotificationUtils {
    @JvmStatic
    fun openSettings(context: Context) {
        // NEW_TASK lets any context start the screen, not only an activity; the package extra
        // selects this app's page.
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
