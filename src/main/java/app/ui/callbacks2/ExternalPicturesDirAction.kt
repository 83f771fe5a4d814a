/*
 * Passes the canonical path of the app's external pictures directory to FileUtils.deleteFiles when
 * invoked. A null path is passed if getExternalFilesDir returns null.
 */
package app.ui.callbacks2

import android.os.Environment
import app.base.file.FileUtils
import com.welvefen.ddstudy.android.activity.ActivityPersonalInfoSettings
import java.io.File

class ExternalPicturesDirAction(val personalInfoSettings: ActivityPersonalInfoSettings.PersonalInfoViewModel) : Function0<Unit> {

    override fun invoke() {
        val customDir: File? = personalInfoSettings.mApplication.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        FileUtils.deleteFiles(customDir?.canonicalPath, null)
    }
}
