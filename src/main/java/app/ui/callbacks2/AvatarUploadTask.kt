/*
 * Compresses the picked image into a timestamped JPEG of at most 5 MB in the app's external
 * pictures directory. It then stores the result as the view model's avatar file, switches the
 * request type to 2 and starts the upload.
 */
package app.ui.callbacks2

import android.os.Environment
import com.welvefen.ddstudy.android.activity.ActivityPersonalInfoSettings
import java.io.File

class AvatarUploadTask(
    private val viewModel: ActivityPersonalInfoSettings.PersonalInfoViewModel,
    private val imagePath: String
) : () -> Unit {

    override fun invoke() {
        // Build output file path
        val outputPath = viewModel.mApplication.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?.canonicalPath + File.separator + System.currentTimeMillis() + ".jpeg"

        // Compress image to max 5MB
        viewModel.avatarFile = tools.compressImage(imagePath, 5 * 1024 * 1024, outputPath)

        // Upload avatar
        viewModel.setUrlType(2)
        viewModel.uploadFile()
    }
}
