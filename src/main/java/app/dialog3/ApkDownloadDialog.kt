/*
 * Builds an update dialog around an AppUpdateDialogViewModel that carries the download URL, APK
 * name, checksum and parent view model. It fills the dialog's message and status texts, then shows
 * the dialog only if the activity is resumed.
 */
package app.dialog3

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.dialog2.BaseDialog
import app.ui.base.BaseActivity
import app.ui.dialog.AppUpdateDialogViewModel

class ApkDownloadDialog protected constructor() : BaseDialog(null, 0) {

    companion object {

        @JvmStatic
        fun show(activity: FragmentActivity, downloadUrl: String, apkName: String, apkMd5: String, description: CharSequence, version: CharSequence, parentViewModel: BaseActivity.BaseViewModel<*>): Boolean {
            val application = activity.application
            val dialogViewModel = AppUpdateDialogViewModel(application, downloadUrl, apkName, apkMd5, parentViewModel)
            dialogViewModel.messageText.value = description
            dialogViewModel.statusText.value = version
            val dialog = BaseDialog.DefaultBuilder(dialogViewModel, activity).build()
            // The cast assumes the activity's lifecycle is a LifecycleRegistry. A false return
            // tells the caller that nothing was shown, for example because the activity was
            // paused.
            if ((activity.lifecycle as LifecycleRegistry).currentState == Lifecycle.State.RESUMED) {
                dialog.show()
                return true
            }
            return false
        }
    }
}
