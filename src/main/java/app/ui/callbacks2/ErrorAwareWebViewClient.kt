/*
 * Reacts to WebView load errors for the main frame only, so failed subresources are ignored. A
 * failed page is replaced with a blank one, and the host is asked to show its network-error
 * fragment.
 */
package app.ui.callbacks2

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welvefen.ddstudy.android.activity.ActivityWebView.WebViewModel
import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement

class ErrorAwareWebViewClient(private val host: WebViewModel) : WebViewClient() {

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (request?.isForMainFrame == true) {
            view?.loadUrl("about:blank")
            (host as ActivityBusinessManagement.WebViewModel).showFragmentNetworkError(null)
        }
    }
}
