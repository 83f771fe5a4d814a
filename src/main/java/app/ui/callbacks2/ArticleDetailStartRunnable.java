/*
 * Starts the activity's avatarAnimator when run, so the start can be deferred by posting this
 * runnable rather than calling it directly.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

/**
 * a Runnable used to start the animation
 */
public final class ArticleDetailStartRunnable implements Runnable {
    public final ActivityArticleDetail activity;

    @Override
    public final void run() {
        this.activity.avatarAnimator.start();
    }

    public ArticleDetailStartRunnable(ActivityArticleDetail activityArticleDetail) {
        this.activity = activityArticleDetail;
    }
}
