/*
 * Checks a folder built from the external cache path for an APK that was already downloaded. If
 * the folder can't be made or holds no APK, it posts the update dialog task. If the APK's MD5
 * differs from the expected hash, it starts a download unless a download result already exists; if
 * it matches, it posts 2 to downloadResult. Every path dismisses the loading dialog.
 */
package app.ui.callbacks2

import app.permission.ui.ApkInstaller
import app.permission.ui.FileHasher
import app.text.TextHelper
import app.util.NetworkHelper
import com.welvefen.ddstudy.AppContext
import com.welvefen.ddstudy.android.activity.ActivityUpdate
import java.io.File

class UpdateCacheCheckTask(
    private val activity: ActivityUpdate.UpdateViewModel,
    private val expectedHash: String
) : () -> Unit {

    override fun invoke() {
        val fallback = UpdateDialogPostTask(activity)
        val cacheDir = activity.mApplication.externalCacheDir
            ?.absolutePath
            ?.let { path ->
                TextHelper.appendTwo(TextHelper.newBuilderOf(path), File.separator, "update")
            }

        val target = cacheDir?.let(::File)
        if (target == null || (!target.exists() && !target.mkdirs())) {
            fallback()
            activity.dismissLoadingDialog()
            return
        }

        val existingApk = target.listFiles(ApkFileFilter.INSTANCE)
        if (existingApk.isNullOrEmpty()) {
            fallback()
            activity.dismissLoadingDialog()
            return
        }

        // Only the first file the filter returns is hashed when several match.
        val actualHash = FileHasher.md5(existingApk[0])
        if (expectedHash != actualHash) {
            if (AppContext.getInstance().downloadResult.value == null) {
                ApkInstaller.download(cacheDir)
            }
        } else {
            AppContext.getInstance().downloadResult.postValue(2)
        }

        NetworkHelper.mainHandler.post(ApkStateRunnable(activity))
        activity.dismissLoadingDialog()
    }
}
