package app.ui.callbacks2

import android.net.Uri
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.welvefen.ddstudy.android.activity.ActivityUpdate
import com.welvefen.ddstudy.android.activity.ImagePreviewActivityNew

/**
 * A custom WebChromeClient that intercepts JavaScript Alert events to handle image previews.
 *
 * Instead of showing a standard JS alert, this client checks if the alert message is a
 * special URL pointing to an image. If it is, the client opens the image in the app's
 * native image preview screen. The alert is always confirmed without a dialog.
 *
 * @property activity The `ActivityUpdate` instance used to launch the image preview.
 */
class ImageJsChromeClient(
    private val activity: ActivityUpdate
) : WebChromeClient() {

    /**
     * Handles JavaScript `alert()` calls from the WebView.
     *
     * @param view The WebView that sent the alert.
     * @param url The URL of the page that generated the alert.
     * @param message The message in the alert.
     * @param result An object used to confirm or cancel the alert.
     * @return Always returns `true` to indicate the alert was handled.
     */
    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        // Only alerts whose text is an http(s) URL ending in the path segment "img" open a
        // preview; other alerts are dropped silently.
        message?.let { msg ->
            if ((msg.startsWith("http://") || msg.startsWith("https://"))) {
                Uri.parse(msg).let { uri ->
                    if (uri.lastPathSegment == "img") {
                        val images = ArrayList<ImagePreviewActivity2.ImageInfo>()
                        // The image URL comes from the "url" query parameter and may be null when
                        // that parameter is absent.
                        images.add(ImagePreviewActivity2.ImageInfo(uri.getQueryParameter("url")))
                        ImagePreviewActivityNew.openPreview(activity, images, 0)
                    }
                }
            }
        }
        // Confirming releases the page's blocked alert() call, since no dialog will be shown.
        result?.confirm()
        return true
    }
}
