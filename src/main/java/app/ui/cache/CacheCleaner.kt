/*
 * Empties both cache directories when run: each child is deleted recursively, while the two
 * directories themselves are kept.
 */
package app.ui.cache

import android.content.Context
import java.io.File

/**
 * Clears the app's cache: everything under the internal and the external cache directory (the
 * image loader's disk cache lives there too). The directories themselves stay. Does file I/O, so
 * it runs off the main thread (CacheClearTask).
 */
class CacheCleaner(private val context: Context) : Runnable {
    override fun run() {
        // externalCacheDir is null when shared storage is unavailable, and listFiles returns null
        // on an I/O error; both cases are skipped. Failed deletions are ignored.
        for (dir in listOf(context.cacheDir, context.externalCacheDir)) {
            dir?.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
