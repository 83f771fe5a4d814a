/*
 * Passes the canonical path of the app's external pictures directory to FileUtils.deleteFiles when
 * invoked. If getExternalFilesDir returns null, a null path is passed.
 */
package app.ui.callbacks2

import android.os.Environment
import app.base.file.FileUtils
import com.welvefen.ddstudy.android.activity.ActivityAddUserActionRecord
import java.io.File

class ActionRecordPictureDirAction(val recordActivity: ActivityAddUserActionRecord.PublishViewModel) : Function0<Unit> {

    override fun invoke() {
        val customDir: File? = recordActivity.mApplication.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        FileUtils.deleteFiles(customDir?.canonicalPath, null)
    }
}
