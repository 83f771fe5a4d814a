/*
 * Shows a centered update dialog. Tapping the update option hides it and checks an update folder
 * under the external cache directory in a TaskExecutor task. Depending on whether the folder is
 * usable, whether it holds an apk, and whether that apk's MD5 equals apkMd5, one of five runnables
 * goes to the main handler.
 */
package app.ui.dialog

import android.app.Application
import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import app.dialog.DialogViewModel2
import app.permission.ui.FileHasher
import app.permission.ui.TaskExecutor
import app.ui.base.BaseActivity
import app.ui.base.WeakViewHolder
import app.util.HandlerHolder
import com.welvefen.ddstudy.R
import java.io.File

class AppUpdateDialogViewModel(application: Application,
                               val downloadUrl: String,
                               val apkName: String,
                               val apkMd5: String,
                               val downloadCallback: BaseActivity.BaseViewModel<*>?)
    : DialogViewModel2(application) {
    init {
        gravity.value = Gravity.CENTER
        // The dialog has to be closed by taping the option.
        canceledOnTouchOutside.value = false
        cancelable.value = false
    }

    val messageText = MutableLiveData<CharSequence>()

    val statusText = MutableLiveData<CharSequence>()

    /**
     * The dialog is hidden before the id check, so a tap on any option closes it.
     */
    override fun onClick(viewWrapper: WeakViewHolder) {
        showDialog.value = false
        when (viewWrapper.viewId) {
            R.id.textView_update -> {
                TaskExecutor.execute {
                    // Null when there is no external cache directory; otherwise, for example,
                    // /ext/cache becomes /ext/cache/update.
                    val path = context.externalCacheDir?.absolutePath?.let {
                        "$it${File.separator}update"
                    }

                    if (path == null) {
                        // The external cache directory is unavailable.
                        HandlerHolder.mainHandler.post(CreateFailToastRunnable2(this))
                    } else {
                        val downloadDir = File(path)
                        // The folder is created on first use; if mkdirs fails, the task posts
                        // CreateFailToastRunnable and ends.
                        if (!downloadDir.exists()) {
                            if (!downloadDir.mkdirs()) {
                                HandlerHolder.mainHandler.post(CreateFailToastRunnable(this))
                                return@execute
                            }
                        }

                        // Only files the ApkFileFilter accepts are listed, and listFiles returns
                        // null if the folder cannot be read.
                        val apkFiles = downloadDir.listFiles(ApkFileFilter.instance)

                        if (apkFiles == null || apkFiles.isEmpty()) {
                            // No cached apk.
                            HandlerHolder.mainHandler.post(UpdateActivityLauncher(this))
                        } else {
                            // Only the first listed file is checked, and listFiles guarantees no
                            // order among several.
                            val apkFile = apkFiles[0]
                            val md5 = FileHasher.md5(apkFile)
                            // This is an exact, case-sensitive string comparison with the
                            // FileHasher.md5 result.
                            if (apkMd5 != md5) {
                                // The cached apk does not match the expected md5.
                                HandlerHolder.mainHandler.post(UpdateActivityLauncher2(this))
                            } else {
                                // The cached apk matches the expected md5.
                                HandlerHolder.mainHandler.post(ApkInstallTask(this, apkFile))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getDefaultLayoutRes() = R.layout.dialog_update_app
}
