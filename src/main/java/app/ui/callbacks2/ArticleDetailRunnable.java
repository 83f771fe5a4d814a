/*
 * Recomputes the article screen's webViewAtStart and webViewAtEnd flags from the web view's
 * current scroll position and content size.
 */
package app.ui.callbacks2;

import android.webkit.WebView;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

/**
 * Runs shortly after the article page has loaded: a page that fits or has just grown sends no
 * scroll event, so the screen's at-start and at-end flags are worked out here the same way its
 * scroll listener does.
 */
public final class ArticleDetailRunnable implements Runnable {
    public final ArticleWebViewClient client;
    public final WebView webView;

    public ArticleDetailRunnable(ArticleWebViewClient client, WebView webView) {
        this.client = client;
        this.webView = webView;
    }

    @Override
    public void run() {
        ActivityArticleDetail detail = client.detail;
        int scrollY = webView.getScrollY();
        // Content height is scaled to screen pixels first. Example: height 1000 at scale 2.0 in an
        // 800-pixel view gives 1200, so scrollY 1200 or more is the end. Content shorter than the
        // view makes the limit negative, so at scrollY 0 both flags are true.
        detail.webViewAtEnd = scrollY >= (webView.getContentHeight() * webView.getScale() - webView.getMeasuredHeight());
        detail.webViewAtStart = scrollY == 0;
    }
}
