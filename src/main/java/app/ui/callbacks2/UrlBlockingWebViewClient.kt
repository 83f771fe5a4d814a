package app.ui.callbacks2

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A custom WebViewClient that blocks all new URL loading attempts.
 */
class UrlBlockingWebViewClient : WebViewClient() {
    /**
     * Intercepts URL navigation. By returning true, it indicates that the
     * application is handling the URL, effectively blocking the navigation.
     *
     * @param view The WebView requesting the URL navigation.
     * @param request The request object representing the URL load.
     * @return `true` to block the navigation.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean = true;
}
