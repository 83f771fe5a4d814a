/*
 * Handles long presses on the article web view and acts only when the press hit an image.
 */
package app.ui.callbacks2;

import android.view.View;
import android.webkit.WebView;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

/**
 * Long press on the article's web view: on an image it keeps the image's address for saving,
 * holds touch on the content (message 122 gives it back when the menu closes) and asks for the
 * image menu. Other long presses are left to the web view.
 */
public final class ArticleLongClickListener implements View.OnLongClickListener {

    public final ActivityArticleDetail activity;

    public ArticleLongClickListener(ActivityArticleDetail activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        WebView.HitTestResult result = activity.webView.getHitTestResult();
        // Returning false leaves the press to the web view's own handling. That happens when there
        // is no hit result and for any hit that is not an image, such as text or a plain link.
        if (result == null) {
            return false;
        }
        int type = result.getType();
        if (type != WebView.HitTestResult.IMAGE_TYPE && type != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            return false;
        }
        // For both image hit types, getExtra gives the image's URL, which is kept for the image
        // menu.
        activity.extraText = result.getExtra();
        activity.touchEnabled = false;
        ((ActivityArticleDetail.ArticleDetailViewModel) activity.getViewModel()).dialogRequest.setValue(true);
        // Consuming the press stops the web view from starting its own long-press handling.
        return true;
    }
}
