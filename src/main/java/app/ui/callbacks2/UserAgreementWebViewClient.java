/*
 * Returning true from shouldOverrideUrlLoading tells the WebView that the app handles the request.
 * Since nothing else happens here, links followed inside the agreement page load nothing new and
 * the page stays put.
 */
package app.ui.callbacks2;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvefen.ddstudy.android.activity.ActivityUserxieyi;

public class UserAgreementWebViewClient extends WebViewClient {

    public UserAgreementWebViewClient( ActivityUserxieyi activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return true;
    }
}
