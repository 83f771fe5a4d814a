/*
 * Uses JavaScript alerts from the page as a channel for opening an image preview.
 */
package app.ui.callbacks2

import android.net.Uri
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement
import com.welvefen.ddstudy.android.activity.ImagePreviewActivityNew

class JsAlertChromeClient(private val activity: ActivityBusinessManagement) : WebChromeClient() {
    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        if (message != null) {
            if (message.startsWith("http://") || message.startsWith("https://")) {
                val uri = Uri.parse(message)
                // Only an http or https URL whose last path segment is "img" opens the preview,
                // showing its url query parameter; for .../img?url=a.png the single image shown is
                // a.png.
                if (uri.lastPathSegment == "img") {
                    val info: ArrayList<ImagePreviewActivity2.ImageInfo> = ArrayList<ImagePreviewActivity2.ImageInfo>().apply { add(ImagePreviewActivity2.ImageInfo(uri.getQueryParameter("url"))) }
                    ImagePreviewActivityNew.startPreview(activity, info, 0)
                }
            }
        }
        // The alert is always confirmed and true is returned, so no dialog appears and the page's
        // script continues.
        result?.confirm()
        return true
    }
}
