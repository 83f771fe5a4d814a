/*
 * Static file helpers for updates and cleanup. installApk shares an APK with the system installer
 * through a FileProvider content URI. download and install hand the update work to TaskExecutor,
 * giving it the parent of the update folder. deleteFile, getFileExtension and getFileType remove
 * or inspect files on disk, and the object holds no state beyond the provider authority.
 */
package app.permission.ui

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.update.UpdateDownloadStarter
import app.update.UpdateInstallPreparer
import com.welvefen.ddstudy.AppContext
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream

/**
 * 文件工具：安装包的下载与安装、文件删除、文件类型
 */
object ApkInstaller {
    /**
     * getUriForFile needs this to name a FileProvider the app declares.
     */
    private const val AUTHORITY = "com.welvefen.ddstudy.fileprovider"

    /**
     * Hands the APK to the system installer through the app's FileProvider.
     */
    @JvmStatic
    fun installApk(context: Context, file: File) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths.
        val uri = FileProvider.getUriForFile(context, AUTHORITY, file)
        // NEW_TASK lets this start from a context that is not an activity; the read grant lets the
        // installer open the content URI.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    /**
     * Downloads the update into updateDir (the "update" folder of a cache directory).
     */
    @JvmStatic
    fun download(updateDir: String) {
        // updateDir's parent is the base the update classes take; a path with no parent, e.g.
        // "update" alone, does nothing.
        val base = File(updateDir).parentFile ?: return
        TaskExecutor.execute { UpdateDownloadStarter(AppContext.getInstance(), base).invoke() }
    }

    /**
     * Installs the downloaded update from updateDir once its MD5 is checked.
     */
    @JvmStatic
    fun install(updateDir: String) {
        val base = File(updateDir).parentFile ?: return
        TaskExecutor.execute { UpdateInstallPreparer(AppContext.getInstance(), base).invoke() }
    }

    /**
     * Deletes the file, or the folder with what it holds; with a filter, only the entries of a
     * folder that it accepts.
     */
    @JvmStatic
    fun deleteFile(path: String, filter: FileFilter?) {
        val file = File(path)
        if (file.isDirectory) {
            // Entries are deleted recursively without the filter, so an accepted subfolder goes
            // with all it holds; listFiles gives null for an unreadable folder, which is then
            // skipped.
            file.listFiles(filter)?.forEach { deleteFile(it.absolutePath, null) }
            // With a filter the folder itself stays, still holding the entries the filter
            // rejected.
            if (filter == null) file.delete()
        } else {
            file.delete()
        }
    }

    /**
     * The extension of the file's name, without the dot; null when it has none.
     */
    @JvmStatic
    fun getFileExtension(file: File): String? =
        file.name.substringAfterLast('.', "").takeIf { it.isNotEmpty() }?.lowercase()

    /**
     * The image type read from the file's first bytes ("gif", "png", "jpg"), else its extension.
     */
    @JvmStatic
    fun getFileType(file: File): String? {
        val head = ByteArray(4)
        val read = try {
            // read may fill fewer than four bytes, and an unreadable file counts as -1; both fall
            // through to the extension.
            FileInputStream(file).use { it.read(head) }
        } catch (e: Exception) {
            -1
        }
        // Each branch checks how many bytes were read before trusting head, e.g. a two-byte file
        // gives read = 2 and goes to the extension.
        return when {
            read >= 4 && head[0] == 'G'.code.toByte() && head[1] == 'I'.code.toByte() && head[2] == 'F'.code.toByte() -> "gif"
            read >= 4 && head[0] == 0x89.toByte() && head[1] == 'P'.code.toByte() -> "png"
            // jpg needs only three bytes read, the other two types four.
            read >= 3 && head[0] == 0xFF.toByte() && head[1] == 0xD8.toByte() -> "jpg"
            else -> getFileExtension(file)
        }
    }
}
