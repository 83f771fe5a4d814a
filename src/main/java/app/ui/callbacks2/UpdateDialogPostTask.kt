/*
 * Posts an UpdateApkStateRunnable to the main handler and returns whether Handler.post accepted
 * it.
 */
package app.ui.callbacks2

import app.util.NetworkHelper
import com.welvefen.ddstudy.android.activity.ActivityUpdate

class UpdateDialogPostTask(private val activity: ActivityUpdate.UpdateViewModel) : () -> Boolean {

    override fun invoke(): Boolean {
        return NetworkHelper.mainHandler.post(UpdateApkStateRunnable(activity))
    }
}
