/*
 * Web client for the article detail page. It cancels loads that hit SSL errors. When a page
 * finishes, it runs scripts that call autoplay, route every img element's click to
 * window.imageListener, and pass the page's HTML to window.local_obj.showSource. It then posts an
 * ArticleDetailRunnable 800 ms later.
 */
package app.ui.callbacks2;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

/**
 * 文章详情页的网页客户端，页面加载完成后注入图片点击与获取页面源码的脚本
 **/
public class ArticleWebViewClient extends WebViewClient {
    public final ActivityArticleDetail detail;
    public final WebView webView;

    public ArticleWebViewClient(ActivityArticleDetail detail, WebView webView) {
        super();
        this.detail = detail;
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        // The URL is loaded into this same WebView and false is returned.
        webView.loadUrl(s);
        return false;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Any SSL error cancels the load instead of proceeding.
        sslErrorHandler.cancel();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The try/catch keeps pages that have no autoplay function from raising a script error.
        view.loadUrl("javascript:try{autoplay();}catch(e){}");
        WebSettings settings0 = webView.getSettings();
        // Turns automatic image loading back on when it is off, so images appear once the page is
        // done.
        if (!settings0.getLoadsImagesAutomatically()) {
            WebSettings settings1 = webView.getSettings();
            settings1.setLoadsImagesAutomatically(true);
        }
        int scrollOffset = ActivityArticleDetail.defaultScrollOffset;
        webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++) " +
                " {    objs[i].onclick=function()  " +
                "    {          window.imageListener.startShowImageActivity(this.src);      }  }})()");
        String source = "javascript:window.local_obj.showSource('<head>'+" + "document.getElementsByTagName('html')[0].innerHTML+'</head>');";
        view.loadUrl(source);
        webView.postDelayed(new ArticleDetailRunnable(this, webView), 800L);
    }
}
