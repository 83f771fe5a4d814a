/*
 * Posted task for the article detail screen that sets the view model's URL type to 1 and then
 * reloads the data.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

public final class ArticleLoadTask implements Runnable {
    public final ActivityArticleDetail activity;

    public ArticleLoadTask(ActivityArticleDetail activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityArticleDetail self = activity;
        // Set before getData, which then runs with URL type 1.
        self.getViewModel().setUrlType(1);
        self.getData();
    }
}
