/*
 * Saves and loads Java-serialized objects as files in a serialization folder under the app's
 * external files directory. Both methods build the path the same way, so a fileName written by
 * writeObject is read back by readObject. Every failure is caught and printed. Reads then return
 * null and writes simply end, so callers cannot tell a missing file from a failed read.
 */
package app.io.serialization

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

object SerializationUtil {
    @JvmStatic
    fun <T> readObject(context: Context, fileName: String): T? {
        val res: T?
        try {
            val filePath = context.run {
                // A null external files directory makes the !! throw, and the catch turns it into
                // a null result.
                getExternalFilesDir(null)!!.canonicalPath + File.separator + "serialization" + File.separator + fileName
            }
            val `is` = ObjectInputStream(FileInputStream(filePath))
            // T is erased, so this cast is unchecked. A wrong stored type fails at the caller's
            // use, not here.
            res = `is`.readObject() as T
            `is`.close()
        } catch (e: Exception) {
            e.printStackTrace()
            val msg = "SerializationUtil.readObject : fileName = $fileName, exception : $e"
            // Build type is compiled in as "release"; only debug and beta builds log
            if ("debug" == "release" || "beta" == "release") {
                Log.e("DevPath", msg)
            }
            return null
        }
        return res
    }

    @JvmStatic
    fun writeObject(context: Context, `object`: Serializable, fileName: String) {
        try {
            val dirPath = context.run {
                getExternalFilesDir(null)!!.canonicalPath + File.separator + "serialization"
            }
            val dirFile = File(dirPath)
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
            val filePath = dirPath + File.separator + fileName
            val file = File(filePath)
            // FileOutputStream truncates an existing file, so each write replaces the previous
            // contents.
            if (!file.exists()) {
                file.createNewFile()
            }
            val os = ObjectOutputStream(FileOutputStream(filePath))
            os.writeObject(`object`)
            os.close()
        } catch (e: Exception) {
            e.printStackTrace()
            val msg = "SerializationUtil.writeObject : fileName = $fileName, exception : $e"
            // Build type is compiled in as "release"; only debug and beta builds log
            if ("debug" == "release" || "beta" == "release") {
                Log.e("DevPath", msg)
            }
        }
    }
}
