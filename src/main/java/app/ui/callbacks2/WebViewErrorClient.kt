/*
 * Handles web view loading. A main-frame error replaces the page with a blank one and shows the
 * activity's network error view with "reload"; errors for subresources are ignored.
 */
package app.ui.callbacks2

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welvefen.ddstudy.android.activity.ActivityWebView

class WebViewErrorClient (private val webView: ActivityWebView): WebViewClient () {
        
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            if (request != null && request.isForMainFrame) {
                view?.loadUrl("about:blank")
                webView.showFragmentNetworkError("reload")
            }
        }
        
        /**
         * Returning true stops the web view from loading any navigation the page starts, so the
         * current page stays shown.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return true
        }
    
    }
