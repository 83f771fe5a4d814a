/*
 * Loads an image into an ImageView with Glide, choosing between a GIF request and an ordinary
 * drawable request, each with a gray placeholder and default fallback and error images. The decode
 * size comes from the view's layout parameters and measured size, and the load then starts on the
 * main thread. An IllegalArgumentException while setting up the request is caught and logged only
 * in debug and beta builds.
 */
package app.permission.ui

import android.util.Log
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import com.welvefen.ddstudy.BuildConfig
import com.welvefen.ddstudy.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.Target
import app.util.ScreenUtils
import java.io.File
import java.util.Locale
import kotlin.math.min

/**
 * 图片加载器
 *
 */
interface ImageLoader {
    companion object {
        private fun defaultValue(): Int = 0

        val initValue = defaultValue()
    }

    object GlideLoader {
        fun load2(imageView: ImageView, srcUrl: Any) {

            // A File counts as GIF only when ApkInstaller.getFileType reports gif. A String or
            // GlideUrl counts only when it ends in .gif, ignoring case, and any other source
            // counts as not GIF.
            try {
                // gif
                val isGif = when (srcUrl) {
                    is File -> "gif" == ApkInstaller.getFileType(srcUrl)
                    is String -> srcUrl.lowercase(Locale.getDefault()).endsWith(".gif")
                    is GlideUrl -> srcUrl.toStringUrl().lowercase(Locale.getDefault()).endsWith(".gif")
                    else -> false
                }
                val requestBuilder = if (isGif) {
                    // asGif decodes an animated GifDrawable, so the animation plays in the view.
                    Glide.with(imageView).asGif()
                        .load(srcUrl)
                        .transition(DrawableTransitionOptions().dontTransition())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.placeholder_gray_dcdcdc)
                        .fallback(R.drawable.nim_default_img)
                        .error(R.drawable.nim_default_img_failed)
                } else {
                    // Other sources get no animation or transition, and they share the same
                    // placeholder, fallback and error images.
                    Glide.with(imageView)
                        .asDrawable()
                        .load(srcUrl)
                        .dontAnimate()
                        .transition(DrawableTransitionOptions().dontTransition())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.placeholder_gray_dcdcdc)
                        .fallback(R.drawable.nim_default_img)
                        .error(R.drawable.nim_default_img_failed)
                }
                // 宽高
                val requestOptions = run {
                    val w = imageView.layoutParams.width
                    val h = imageView.layoutParams.height
                    // If either side wraps content, the image is decoded at its full original
                    // size.
                    if (w == WRAP_CONTENT || h == WRAP_CONTENT)
                        requestBuilder.override(Target.SIZE_ORIGINAL)
                    else {
                        val (sW, sH) = ScreenUtils.getScreenSize(imageView.context)
                        val measuredWidth = imageView.measuredWidth
                        // Each side is the measured size capped at the screen size, or half the
                        // screen before the view is measured. On a 1080x1920 screen, an unmeasured
                        // view asks for 540x960 and a 1200-wide view gets 1080.
                        val width = if (measuredWidth > 0) min(
                            measuredWidth,
                            sW
                        ) else sW / 2// 屏幕的一半
                        val measuredHeight = imageView.measuredHeight
                        val height = if (measuredHeight > 0) min(
                            measuredHeight,
                            sH
                        ) else sH / 2// 屏幕的一半
                        requestBuilder.override(width, height)
                    }
                }

                // 主线程处理？
                if (ScreenUtils.isMainThread()) {
                    // into must run on the main thread, so other threads post the start to the
                    // view's queue.
                    requestOptions.into(imageView)
                } else {
                    imageView.post { requestOptions.into(imageView) }
                }
            } catch (e: IllegalArgumentException) {
                val errorMsg = e.toString()
                // Other build types drop the error silently.
                if ("debug" == BuildConfig.BUILD_TYPE || "beta" == BuildConfig.BUILD_TYPE)
                    Log.e("DevPath", errorMsg)
            }
        }
    }
}
