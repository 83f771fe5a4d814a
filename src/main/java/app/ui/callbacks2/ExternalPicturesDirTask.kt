/*
 * Empties the app-specific external Pictures directory by passing its canonical path to
 * FileUtils.cleanDirectory.
 */
package app.ui.callbacks2

import android.os.Environment
import app.base.file.FileUtils
import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification

class ExternalPicturesDirTask(
    private val activity: ActivityExpertIdentification.ExpertIdentificationViewModel
) : () -> Unit {

    override fun invoke() {
        // getExternalFilesDir can return null when external storage is unavailable, and then a
        // null path is passed on.
        FileUtils.cleanDirectory(
            activity.mApplication
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                ?.canonicalPath,
            null
        )
    }
}
