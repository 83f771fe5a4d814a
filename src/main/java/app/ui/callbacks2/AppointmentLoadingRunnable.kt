/*
 * Wraps ActivityAppointmentDetails.showLoadingDialog as a Runnable, and each run calls it once.
 */
package app.ui.callbacks2

import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails

class AppointmentLoadingRunnable(private val activity: ActivityAppointmentDetails) : Runnable {
    override fun run() {
        activity.showLoadingDialog()
    }
}
