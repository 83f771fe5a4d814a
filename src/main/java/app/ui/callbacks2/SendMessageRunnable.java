/*
 * When run, passes the fixed code 2 to the article detail view model's sendMessageToContext for
 * the screen to handle.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

public final class SendMessageRunnable implements Runnable {
    public final ActivityArticleDetail activity;

    public SendMessageRunnable(ActivityArticleDetail activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int num=2;
        ((ActivityArticleDetail.ArticleDetailViewModel) activity.getViewModel()).sendMessageToContext(num);
    }
}
