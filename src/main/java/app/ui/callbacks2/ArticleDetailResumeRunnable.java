/*
 * Refreshes the article page's tip when run, but only if the view model's tipShown flag is set. It
 * recomputes the tip position before restarting the animation, so the animation runs from the
 * updated place.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

public final class ArticleDetailResumeRunnable implements Runnable {
    public final ActivityArticleDetail activity;

    public ArticleDetailResumeRunnable(ActivityArticleDetail activityArticleDetail) {
        this.activity = activityArticleDetail;
    }

    @Override
    public final void run() {
        ActivityArticleDetail activityArticleDetail = this.activity;
        if (((ActivityArticleDetail.ArticleDetailViewModel) activityArticleDetail.getViewModel()).tipShown) {
            activityArticleDetail.updateTipPosition();
            activityArticleDetail.startTipAnimation();
        }
    }
}
