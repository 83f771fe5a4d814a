/*
 * Compresses a picked image into a new JPEG named after the current time in the app's external
 * Pictures directory, then starts an upload. The view model's imageSlot decides the target: slot 2
 * fills idCardImageFile and slot 3 fills businessCardImageFile. Any other slot skips compression
 * but still calls setUrlType and uploadFile.
 */
package app.ui.callbacks2

import android.os.Environment
import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification
import tools.compressImage
import java.io.File

class ImageUploadTask(
    private val activity: ActivityExpertIdentification.ExpertIdentificationViewModel,
    private val sourcePath: String
) : () -> Unit {

    override fun invoke() {
        val targetPath = StringBuilder()
            .append(activity.mApplication.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.canonicalPath)
            .append(File.separator)
            .append(System.currentTimeMillis())
            .append(".jpeg")
            .toString()

        when (activity.imageSlot) {
            // 5 * 1024 * 1024 is 5,242,880 bytes, passed as compressImage's size argument.
            2 -> activity.idCardImageFile = compressImage(sourcePath, 5 * 1024 * 1024, targetPath)
            3 -> activity.businessCardImageFile = compressImage(sourcePath, 5 * 1024 * 1024, targetPath)
        }

        activity.setUrlType(activity.imageSlot)
        activity.uploadFile()
    }
}
