/*
 * Callable that deletes Glide's disk cache for the given context.
 */
package app.permission.ui

import android.content.Context
import com.bumptech.glide.Glide

/**
 * 清理缓存
 */
class ClearCacheAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        val glide = Glide.get(context)
        // Glide requires this call to run on a background thread.
        glide.clearDiskCache()
    }
}
