/*
 * Compresses every picked image and then sends one upload request per compressed file. It first
 * resets the collected image URLs and the status map, then adds each compressed file to the map
 * marked false. If no file was produced, it shows a toast asking the user to add images. Otherwise
 * each request uses request type 0 and a header carrying the stored login_id.
 */
package app.ui.callbacks2

import android.os.Environment
import com.welvefen.ddstudy.android.activity.ActivityAddUserActionRecord
import app.util.NetworkHelper
import app.util.PrefsHelper
import java.io.File
import java.util.HashMap

/**
 * Task: upload all images
 */
class UploadAllImagesTask : () -> Unit {

    private val viewModel: ActivityAddUserActionRecord.PublishViewModel

    constructor(viewModel: ActivityAddUserActionRecord.PublishViewModel) {
        this.viewModel = viewModel
    }

    override fun invoke() {
        // Clear image URL list
        viewModel.imgUrls = ""
        viewModel.uploadStatus.clear()

        // Prepare images for upload
        val imageCount = viewModel.images.size
        if (imageCount > 0) {
            for (i in 0 until imageCount) {
                // Images whose subtitle holds no path are skipped.
                val imagePath = viewModel.images[i].subtitle.getValue()
                if (imagePath != null) {
                    // Generate compressed image path
                    val outputPath = viewModel.mApplication.getExternalFilesDir(
                        Environment.DIRECTORY_PICTURES
                    )?.canonicalPath + File.separator + System.currentTimeMillis() + ".jpeg"

                    // Each image is limited to 2MB, and false marks it as not yet uploaded.
                    val compressedFile = tools.compressImage(imagePath, 2 * 1024 * 1024, outputPath)
                    // A null compression result skips the image through continue, so only files
                    // that were produced enter the map.
                    viewModel.uploadStatus[compressedFile ?: continue] = false
                }
            }
        }

        if (viewModel.uploadStatus.isEmpty()) {
            viewModel.showShortToast("请添加图片")
        } else {
            val headers = HashMap<String, String>()
            headers.put("loginId", PrefsHelper.getValue(viewModel.mApplication, "login_id", ""))

            // setUrlType(0) is set again before each request. The params are 0 and the file key,
            // sent with NetworkHelper's default timeout.
            viewModel.uploadStatus.entries.forEach { entry ->
                viewModel.setUrlType(0)
                val params = arrayOf<Any?>(0, entry.key)
                viewModel.uploadFile(params, NetworkHelper.DEFAULT_TIMEOUT_MS, headers)
            }
        }
    }
}
