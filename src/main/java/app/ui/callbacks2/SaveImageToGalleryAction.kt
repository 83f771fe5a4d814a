/*
 * Copies a local image file into the shared Pictures collection, inside a folder named after the
 * app label, then posts a success or failure runnable to the UI thread. Below API 29 it writes the
 * bytes straight into the public Pictures directory and registers that path with the media store.
 * From API 29 on it inserts a pending MediaStore row, streams the bytes through a file descriptor
 * and clears the pending flag after a full copy. invoke does blocking file I/O and reaches the UI
 * only through runOnUiThread.
 */
package app.ui.callbacks2

import android.content.ContentValues
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.permission.ui.ApkInstaller
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Saves an image file to the device's public Pictures gallery.
 *
 * This handles both legacy and modern Android storage APIs. It also provides
 * UI feedback on success or failure.
 *
 * @property activity The activity hosting the image preview.
 * @property imageFile The local image file to be saved.
 */
class SaveImageToGalleryAction(
    private val activity: ImagePreviewActivity2<*, *>,
    private val imageFile: File
) : () -> Unit {
    override fun invoke() {
        val resolver = activity.contentResolver
        val context = activity.applicationContext
        // The app label names the target folder; if the package lookup throws, the name stays null
        // and the fixed fallback below is used instead.
        val name = try {
            val pm = context.packageManager
            val pi = pm.getApplicationInfo(context.packageName, 0)
            pm.getApplicationLabel(pi)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        val appName = name?.toString() ?: "示例应用";
        // The saved copy keeps the source's base name with this extension; if the lookup yields
        // null for "a.png", the copy is named "a.jpg".
        val fileType = ApkInstaller.getFileExtension(imageFile) ?: "jpg"
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                val appDir: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator + appName
                // mkdirs creates any missing parent folders, so the per-app folder exists before
                // the target file is created.
                File(appDir).apply { if (!exists()) mkdirs() }
                val fileName = appDir + File.separator + imageFile.nameWithoutExtension + "." + fileType
                File(fileName).apply { if (!isFile) createNewFile() }
                // FileOutputStream truncates an existing file of the same name, so a repeated save
                // overwrites the earlier copy.
                val outputStream = FileOutputStream(fileName)
                val bis = BufferedInputStream(FileInputStream(imageFile))
                // The copy loop reads up to 4096 bytes at a time and writes only the count
                // returned; read returns -1 at end of file, which ends the loop.
                val buffer = ByteArray(4096)
                var size = bis.read(buffer)
                while (size != -1) {
                    outputStream.write(buffer, 0, size)
                    size = bis.read(buffer)
                }
                outputStream.flush()
                bis.close()
                outputStream.close()
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.MIME_TYPE, "image/*")
                    // The DATA column points the media store at the absolute path just written, so
                    // the picture is indexed there.
                    put(MediaStore.MediaColumns.DATA, fileName)
                }
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                activity.runOnUiThread(PictureSaveSuccessTask(activity))
            } catch (e: Exception) {
                activity.runOnUiThread(PictureSaveFailRunnable(activity))
                e.printStackTrace()
            }
        } else {
            // IS_PENDING set to 1 keeps the new entry hidden from other apps while its bytes are
            // still being written.
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "${imageFile.nameWithoutExtension}.$fileType")
                put(MediaStore.MediaColumns.TITLE, imageFile.nameWithoutExtension)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
                put(MediaStore.MediaColumns.IS_PENDING, 1)
                put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures" + File.separator + appName)
            }
            // A null Uri means the row could not be created; nothing has been written yet, so the
            // method just reports failure and returns.
            val uri: Uri? = resolver.insert(MediaStore.Images.Media.getContentUri("external_primary"), contentValues)
            if (uri == null) {
                activity.runOnUiThread(PictureSaveFailToast(activity))
                return
            }
            val pfd = resolver.openFileDescriptor(uri, "w", null)
            if (pfd == null) {
                activity.runOnUiThread(PictureSaveFailTask2(activity))
                return
            }
            val os = FileOutputStream(pfd.fileDescriptor)
            try {
                val bis = BufferedInputStream(FileInputStream(imageFile))
                val buffer = ByteArray(4096)
                var size = bis.read(buffer)
                while (size != -1) {
                    os.write(buffer, 0, size)
                    size = bis.read(buffer)
                }
                os.flush()
                bis.close()
            } catch (e: Exception) {
                activity.runOnUiThread(PictureSaveFailTask(activity))
                e.printStackTrace()
                // Deleting the row drops the partly written pending entry, so a failed copy leaves
                // no entry behind.
                resolver.delete(uri, null, null)
                return
            } finally {
                os.close()
            }
            // Clearing first makes the update touch only IS_PENDING. This runs only after a
            // complete copy; a failed copy removes the pending entry and returns above.
            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            resolver.update(uri, contentValues, null, null)
            activity.runOnUiThread(SaveImageSuccessRunnable(activity))
        }
    }
}
