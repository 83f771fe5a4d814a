/*
 * Top-level helpers, called from Java through the Tools class: text hashes and format checks, a
 * main-thread runner, the logout path, and image conversion. The hashes take the text's UTF-8
 * bytes and print two lowercase hex digits per byte. The image helpers hold whole bitmaps in
 * memory; compressImage writes to disk, and bitmapFromUrl uses the network.
 */
@file:JvmName("Tools")

package tools

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import app.call.screen.ActivityStack
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.welvefen.ddstudy.android.activity.ActivityLoginFirst
import com.welvefen.nim.login.LogoutHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.security.MessageDigest

/*
 * 通用工具：摘要、校验、线程、退出登录和图片处理
 */

private fun digest(algorithm: String, text: String): String =
    MessageDigest.getInstance(algorithm).digest(text.toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }

/** Lowercase hex MD5 of the UTF-8 text. */
fun md5(text: String): String = digest("MD5", text)

/** Lowercase hex SHA-1 of the UTF-8 text. */
fun sha1(text: String): String = digest("SHA-1", text)

/** The check field of SMS requests: an MD5 of the app token, the mobile number and the device UUID. */
fun createCheck(token: String, mobile: String, deviceId: String): String = md5(token + mobile + deviceId)

/** A mainland mobile number: 11 digits starting with 1. */
fun isMobileNumber(text: String?): Boolean = text != null && Regex("1\\d{10}").matches(text)

fun isEmail(text: String?): Boolean = text != null && Regex("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+").matches(text)

/** Runs at once on the main thread, or posts it there from another thread. */
fun Application.runOnUiThread(runnable: Runnable) {
    // On the main thread the runnable runs before this call returns. From any other thread it runs
    // later, after the messages already queued on the main thread.
    if (Looper.myLooper() == Looper.getMainLooper()) runnable.run()
    else Handler(Looper.getMainLooper()).post(runnable)
}

/**
 * Leaves the account: clears the saved login and caches, logs out of IM, closes every screen and
 * opens the login screen.
 */
fun logout(application: Application) {
    LogoutHelper.logout(application)
    NIMClient.getService(AuthService::class.java).logout()
    ActivityStack.finishAll()
    // NEW_TASK with CLEAR_TASK starts the login screen in a fresh task, which an application
    // context needs, and leaves nothing behind it to go back to.
    application.startActivity(
        Intent(application, ActivityLoginFirst::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )
}

/**
 * Writes the image at path to outPath as JPEG, lowering the quality until it is under maxBytes
 * (or at the lowest quality), and returns the written file; null if the image can't be read.
 */
fun compressImage(path: String, maxBytes: Int, outPath: String): File? {
    // decodeFile gives null for a missing or unreadable file, which ends the call before anything
    // is written.
    val bitmap = BitmapFactory.decodeFile(path) ?: return null
    var quality = 100
    var bytes: ByteArray
    // Tries quality 100, 90 and so on down to 10 at most. Because quality is lowered after each
    // pass, reaching 0 ends the loop with the output at 10, even if that output is still over
    // maxBytes.
    do {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        bytes = out.toByteArray()
        quality -= 10
    } while (bytes.size > maxBytes && quality > 0)
    val file = File(outPath)
    file.parentFile?.mkdirs()
    // Overwrites any file at outPath; use closes the stream even if write throws.
    FileOutputStream(file).use { it.write(bytes) }
    return file
}

/**
 * A null bitmap gives null; the true flag filters the scaled result so it comes out smoothed.
 */
fun scaleBitmap(bitmap: Bitmap?, width: Int, height: Int): Bitmap? =
    bitmap?.let { Bitmap.createScaledBitmap(it, width, height, true) }

/** Downloads and decodes an image; null when it can't be had. Not for the main thread. */
fun bitmapFromUrl(url: String?): Bitmap? = try {
    // Any failure, including a null or malformed url, is caught and gives null; a stream that is
    // not an image also decodes to null.
    URL(url).openStream().use { BitmapFactory.decodeStream(it) }
} catch (e: Exception) {
    null
}

fun bitmapToBytes(bitmap: Bitmap, recycle: Boolean): ByteArray {
    val out = ByteArrayOutputStream()
    // PNG is lossless, so the quality value of 100 has no effect.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
    // After a recycle the caller must not use the bitmap again; the bytes have already been taken.
    if (recycle) bitmap.recycle()
    return out.toByteArray()
}
