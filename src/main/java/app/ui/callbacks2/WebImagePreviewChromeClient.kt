/*
 * Turns JavaScript alerts that carry an http or https link whose last path segment is "img" into a
 * single-image preview of that link's "url" query parameter. Every alert is confirmed and reported
 * as handled, so no alert dialog appears.
 */
package app.ui.callbacks2

import android.net.Uri
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.welvefen.ddstudy.android.activity.ActivityWebView
import com.welvefen.ddstudy.android.activity.ImagePreviewActivityNew

class WebImagePreviewChromeClient (private val webView: ActivityWebView): WebChromeClient () {
    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        if (message != null && (message.startsWith("http://") || message.startsWith("https://"))) {
            val uri = Uri.parse(message)
            if (uri.lastPathSegment == "img") {
                val imageInfos = ArrayList<ImagePreviewActivity2.ImageInfo>()
                imageInfos.add(ImagePreviewActivity2.ImageInfo(uri.getQueryParameter("url")))
                ImagePreviewActivityNew.startPreview(webView, imageInfos, 0)
            }
        }
        // Confirming releases the page script, which is blocked until the alert is answered.
        result?.confirm()
        return true
    }
    
}
