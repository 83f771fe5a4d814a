/*
 * Maps an integer loading state from the notification list view model onto the screen's
 * swipe-refresh indicator and loading dialog. States 0 and 1 both stop the refresh and close the
 * dialog, and 1 also toasts the view model's network tip when it is not null. State -1 shows the
 * refresh spinner and -2 shows the loading dialog.
 */
package app.ui.callbacks2

import com.welvefen.ddstudy.android.activity.ActivityNotificationList
import app.databinding.NotificationListBinding3
import androidx.lifecycle.Observer

/**
 * Observer for notification state.
 * Manages UI loading states based on notification loading status.
 */
class NotificationStateObserver : Observer<Int> {

    private val activity: ActivityNotificationList

    constructor(activity: ActivityNotificationList) {
        this.activity = activity
    }

    override fun onChanged(state: Int?) {
        // A null state is ignored, and any value other than 0, 1, -1 and -2 matches no branch and
        // changes nothing.
        val stateValue = state ?: return

        when (stateValue) {
            0 -> {
                // Loading finished
                val binding = activity.binding as NotificationListBinding3
                binding.refreshLayout.setRefreshing(false)
                activity.dismissLoadingDialog()
            }
            -1 -> {
                // Show refresh indicator
                val binding = activity.binding as NotificationListBinding3
                // Neither -1 nor -2 hides the other indicator; a later state of 0 or 1 clears
                // both.
                binding.refreshLayout.setRefreshing(true)
            }
            -2 -> {
                // Show loading dialog
                activity.showLoadingDialog()
            }
            1 -> {
                // Loading finished, show network tip if any
                val binding = activity.binding as NotificationListBinding3
                binding.refreshLayout.setRefreshing(false)
                activity.dismissLoadingDialog()

                val toastMessage = (activity.viewModel as ActivityNotificationList.NotificationListViewModel).getNetworkTip()
                if (toastMessage != null) {
                    activity.showShortToast(toastMessage)
                }
            }
        }
    }
}
