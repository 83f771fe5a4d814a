/*
 * A Runnable that, each time it runs, stops the tip animation on the article detail activity
 * passed to its constructor.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

public final class ArticleDetailRefreshTask
    implements Runnable {
    public final ActivityArticleDetail activity;

    public ArticleDetailRefreshTask(ActivityArticleDetail activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityArticleDetail this_ = activity;
        this_.stopTipAnimation();
    }
}
