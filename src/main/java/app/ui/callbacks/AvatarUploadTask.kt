/*
 * Compresses the picked image into a timestamped .jpeg under the app's external pictures
 * directory, then starts the avatar upload with that file.
 */
package app.ui.callbacks

import android.os.Environment
import com.welvefen.ddstudy.android.fragments.FragmentPersonalInfoDetails
import java.io.File

class AvatarUploadTask(val personalInfoViewModel: FragmentPersonalInfoDetails.PersonalInfoViewModel, val filePath: String) : () -> Unit {
    override fun invoke() {
        val dstFilename = StringBuilder().apply {
            append(personalInfoViewModel.mApplication.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.canonicalPath)
            append("${File.separator}${System.currentTimeMillis()}.jpeg")
        }.toString()
        // The limit is 0.5 × 10 × 1024 × 1024 = 5,242,880; avatarFile and urlType are both set
        // before uploadFile runs.
        personalInfoViewModel.avatarFile =
            tools.compressImage(filePath, (0.5 * 10 * 1024 * 1024).toInt(), dstFilename)
        personalInfoViewModel.urlType = 31
        personalInfoViewModel.uploadFile()
    }
}
