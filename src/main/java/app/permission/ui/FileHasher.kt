/*
 * Computes a file's MD5 digest as lowercase hex, reading it in 4096-byte chunks. md5 returns null
 * for a null, missing or non-regular file and for any exception while reading.
 */
package app.permission.ui

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 *
 * 计算文件的[hash]值
 */
object FileHasher {
    @JvmStatic
    fun md5(file: File?): String? {
        if (file == null || !file.exists() || !file.isFile)
            return null

        var digestInputStream: BufferedInputStream
        try {
            var len: Int
            val buffer = ByteArray(4096)
            val digest = MessageDigest.getInstance("MD5")
            digestInputStream = BufferedInputStream(FileInputStream(file))
            len = digestInputStream.read(buffer)
            // read returns -1 at end of file, and only the first len bytes of each chunk are fed
            // to the digest.
            while (len != -1) {
                digest.update(buffer, 0, len)
                len = digestInputStream.read(buffer)
            }
            digestInputStream.close()
            val bytes = digest.digest()

            return toHex(bytes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 把byte[]数组转换为十六进制字符串
     *
     * @param bts 要转换的byte[]
     * @return 十六进制String
     */
    fun toHex(bts: ByteArray): String {
        var des = ""
        var tmp: String?
        for (i in bts.indices) {
            // Masking with 0xFF stops sign extension, so byte -1 becomes ff instead of ffffffff.
            tmp = Integer.toHexString(bts[i].toInt() and 0xFF)
            // One-digit values get a leading zero, so 0x0a yields 0a and each byte gives two
            // characters; 16 bytes give 32.
            if (tmp!!.length == 1) {
                des += "0"
            }
            des += tmp
        }
        return des
    }
}
