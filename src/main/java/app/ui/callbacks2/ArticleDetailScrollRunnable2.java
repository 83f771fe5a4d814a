/*
 * Scrolls the article detail list to its last item. If the given position lies before that last
 * item, it then posts an ArticleDetailScrollRunnable for that position.
 */
package app.ui.callbacks2;

import app.databinding.ArticleDetailBinding8;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

public final class ArticleDetailScrollRunnable2 implements Runnable {
    public final ActivityArticleDetail activity;
    public final int position;

    public ArticleDetailScrollRunnable2(ActivityArticleDetail activityArticleDetail, int i) {
        this.activity = activityArticleDetail;
        this.position = i;
    }

    @Override
    public final void run() {
        ActivityArticleDetail activityArticleDetail = this.activity;
        int position = this.position;
        ((ArticleDetailBinding8) activityArticleDetail.binding).recyclerView.scrollToPosition(((ActivityArticleDetail.ArticleDetailViewModel) activityArticleDetail.getViewModel()).items.size() - 1);
        // With 10 items and position 4, the list first jumps to index 9, and because 4 < 9 a
        // second runnable is queued. A position of 9 or more needs no second step.
        if (position < ((ActivityArticleDetail.ArticleDetailViewModel) activityArticleDetail.getViewModel()).items.size() - 1) {
            ((ArticleDetailBinding8) activityArticleDetail.binding).recyclerView.post(new ArticleDetailScrollRunnable(activityArticleDetail, position));
        }
    }
}
