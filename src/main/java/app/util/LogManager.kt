/*
 * Writes page-view lines to a rotating set of log files under the app's external files folder, and
 * uploads those files and the files under the external cache's nim/log folder as gzip copies.
 * writeLog opens the shared FileHandler on first use. Each upload first hands stale .gzip files to
 * ApkInstaller.deleteFile, gzips every plain file beside its source, and posts the copies through
 * NetworkHelper.uploadFiles. A callback deletes the copies afterwards. Each upload kind is
 * throttled to one run per five minutes by its own timestamp, which is reset to -1 on a thrown
 * exception or a non-"0" result so the next call can retry at once.
 */
package app.util

import android.app.Application
import android.content.Context
import android.net.Uri
import android.provider.Settings
import app.permission.ui.ApkInstaller
import app.progress.KeyedProgressTracker
import app.progress.SimpleProgressTracker
import com.welvefen.ddstudy.AppContext
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.logging.FileHandler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.zip.GZIPOutputStream

object LogManager {
    const val LOG_DIR = "logs"
    const val LOG_FILE_PREFIX = "pageview"

    /**
     * Null until writeLog first builds the handler successfully; after that, every later call
     * reuses it.
     */
    private var fileHandler: FileHandler? = null

    fun writeLog(content: String) {
        // The lock lets only one thread build the handler; publishing happens outside the lock.
        val handler = synchronized(this) {
            if (fileHandler == null) {
                try {
                    // Because the lambda is inlined, this return leaves writeLog itself and drops
                    // the content. fileHandler stays null, so the next call tries again.
                    val application: Application = AppContext.getInstance() ?: return
                    val fo = application.getExternalFilesDir(null) ?: return
                    val filePath = fo.canonicalPath ?: return
                    File(filePath + File.separator + LOG_DIR).mkdirs()
                    // Limit 2097152 bytes, 4 generations, append mode: with no %g in the pattern,
                    // java.util.logging appends ".%g", so the files are pageview.0 to pageview.3.
                    fileHandler = FileHandler(
                        filePath + File.separator + LOG_DIR + File.separator + LOG_FILE_PREFIX,
                        2097152, 4, true
                    )
                    fileHandler!!.formatter = LogFormatter()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            fileHandler
        }

        // LogFormatter adds no line break, so entries are separated only by whatever the content
        // itself carries.
        handler?.publish(LogRecord(Level.FINEST, content))
    }

    fun uploadPageViewLogs(context: Context) {
        try {
            val externalFilesPath = context.getExternalFilesDir(null)?.canonicalPath ?: return
            val logPath = externalFilesPath + File.separator + LOG_DIR
            val logDir = File(logPath)
            // A missing folder means nothing was logged yet; it is created and the call ends
            // without uploading.
            if (!logDir.exists()) {
                logDir.mkdirs()
                return
            }
            uploadGzipFiles(logPath)
            // Matches only generation files such as "pageview.2", skipping lock files and .gzip
            // copies.
            val files = logDir.listFiles(RegexFileFilter("^pageview\\.\\d+\$")) ?: return
            if (files.isEmpty()) return

            val list = ArrayList<File>()
            for (file in files) {
                if (file.isDirectory) continue
                list.add(file)
            }
            list.sortWith(FileModifiedComparator.INSTANCE)
            uploadLogFiles(context, *list.toTypedArray())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Despite the name, this only passes each matched .gzip file to ApkInstaller.deleteFile, so
     * leftovers from an earlier run are cleared before new copies are made.
     */
    fun uploadGzipFiles(dirPath: String) {
        val files = File(dirPath).listFiles(PatternFileFilter("\\S\\.gzip\$")) ?: return
        for (file in files) {
            ApkInstaller.deleteFile(file.absolutePath, null)
        }
    }

    /**
     * -1 means no upload is pending, so the first delta is huge and passes the check.
     */
    private var lastPageViewUpload = -1L
    fun uploadLogFiles(context: Context, vararg files: File) {
        val current = System.currentTimeMillis()
        val delta = current - lastPageViewUpload
        // 5 minutes = 300000 ms; an upload at t=1000000 blocks a call at t=1200000 (delta 200000).
        if (delta < 5 * 60 * 1000) return

        // The window starts before the asynchronous upload, so repeated calls during the upload
        // are skipped.
        lastPageViewUpload = current
        try {
            val params = HashMap<String, String>()
            val androidId = Settings.Secure.getString(context.contentResolver, "android_id")
            // One fixed android_id value is treated as no id, which sends an empty dev_id.
            val deviceId = if ("9774d56d682e549c" == androidId) null else androidId
            params["dev_id"] = deviceId ?: ""
            params["log_type"] = "0"

            val list = ArrayList<File>()
            // Every URI maps to a null tracker, so only the shared callback sees progress.
            val files2 = HashMap<Uri, SimpleProgressTracker?>()

            for (file in files) {
                if (file.isDirectory) continue

                val gzipFile = gzipFile(file)
                list.add(gzipFile)
                val uri = Uri.fromFile(gzipFile)
                files2[uri] = null
            }
            NetworkHelper.uploadFiles(
                context, MessageSummaryHelper.rootDir + "Adv/uploadLog", "userlog",
                files2, PageLogUploadCallback(list, MessageSummaryHelper.rootDir + "Adv/uploadLog"), params
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Clearing the timestamp lets the next call try again right away.
            lastPageViewUpload = -1L
        }
    }

    @Throws(IOException::class)
    fun gzipFile(file: File): File {
        // For example, "pageview.0" becomes "pageview.0.gzip" in the same folder; an existing copy
        // is overwritten and the source is kept.
        val gzipFile = File(file.parentFile, file.name + ".gzip")
        val in2 = FileInputStream(file)
        val out2 = GZIPOutputStream(FileOutputStream(gzipFile))
        val buffer = ByteArray(4 * 1024)
        var read = in2.read(buffer, 0, buffer.size)
        while (read != -1) {
            out2.write(buffer, 0, read)
            read = in2.read(buffer, 0, buffer.size)
        }
        in2.close()
        out2.also {
            // finish writes the gzip trailer; without it the copy would be a truncated archive.
            it.finish()
            it.flush()
            it.close()
        }
        return gzipFile
    }

    /**
     * Only the .gzip copies are deleted; the source logs stay on disk.
     */
    private class PageLogUploadCallback(private val list: ArrayList<File>, key: String) :
        KeyedProgressTracker<JSONObject>(key) {
        override fun onUpdate(status: Long, size: Long, span: Float) {
        }

        override fun onResume(status: Long) {
        }

        override fun onTick(status: Long, size: Long, span: Float) {
        }

        /**
         * Only prints. The copies remain until the next run's uploadGzipFiles, and the throttle is
         * not cleared.
         */
        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

        /**
         * Both this method and onSuccess may delete the same files; File.delete on a missing file
         * just returns false.
         */
        override fun onFinished(status: Long, size: Long, span: Float) {
            for (file in list) {
                file.delete()
            }
        }

        override fun onSuccess(result: JSONObject) {
            for (file in list) {
                file.delete()
            }
            // A missing "result" key reads as "" through optString, so it counts as a failure and
            // reopens the window.
            if (result.optString("result") != "0") {
                lastPageViewUpload = -1L
            }
        }
    }

    private var lastNimUpload = -1L

    /**
     * Unlike the page-view upload, the timestamp is set only after a non-empty folder is found, so
     * empty checks don't start the five-minute window.
     */
    fun uploadNimLogs(context: Context) {
        val current = System.currentTimeMillis()
        val delta = current - lastNimUpload
        if (delta < 5 * 60 * 1000) return
        try {
            // If externalCacheDir is null, the nullable plus gives the path "null/nim/log", and
            // the exists check below decides.
            val externalFilesPath =
                context.externalCacheDir?.canonicalPath + File.separator + "nim" + File.separator + "log"
            val logDir = File(externalFilesPath)
            if (!logDir.exists()) return
            uploadGzipFiles(externalFilesPath)
            // No filter is used, so every non-directory file here gets gzipped and uploaded.
            val files = logDir.listFiles() ?: return
            if (files.isEmpty()) return
            lastNimUpload = current
            val params = HashMap<String, String?>()
            val androidId = Settings.Secure.getString(context.contentResolver, "android_id")
            val deviceId = if ("9774d56d682e549c" == androidId) null else androidId
            // This map allows nulls, so dev_id is sent as null rather than "".
            params["dev_id"] = deviceId
            params["log_type"] = "1"

            val list = ArrayList<File>()
            val files2 = HashMap<Uri, SimpleProgressTracker?>()
            for (file in files) {
                if (file.isDirectory) continue

                val gzipFile = gzipFile(file)
                list.add(gzipFile)
                val uri = Uri.fromFile(gzipFile)
                files2[uri] = null
            }
            NetworkHelper.uploadFiles(
                context, MessageSummaryHelper.rootDir + "Adv/uploadLog", "userlog",
                files2, NimLogUploadCallback(list, MessageSummaryHelper.rootDir + "Adv/uploadLog"), params
            )
        } catch (e: Exception) {
            e.printStackTrace()
            lastNimUpload = -1L
        }
    }

    /**
     * Same as PageLogUploadCallback, except that a non-"0" result clears lastNimUpload.
     */
    private class NimLogUploadCallback(private val list: ArrayList<File>, key: String) :
        KeyedProgressTracker<JSONObject>(key) {
        override fun onUpdate(status: Long, size: Long, span: Float) {
        }

        override fun onResume(status: Long) {
        }

        override fun onTick(status: Long, size: Long, span: Float) {
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

        override fun onFinished(status: Long, size: Long, span: Float) {
            for (file in list) {
                file.delete()
            }
        }

        override fun onSuccess(result: JSONObject) {
            for (file in list) {
                file.delete()
            }
            if (result.optString("result") != "0") {
                lastNimUpload = -1L
            }
        }
    }
}
