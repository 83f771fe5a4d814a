/*
 * Sets the comment input's showKeyboard LiveData to TRUE on the article view model. Because this
 * uses setValue, run must be called on the main thread.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

public final class ArticleKeyboardTask
    implements Runnable {
    public final ActivityArticleDetail activity;

    public ArticleKeyboardTask(ActivityArticleDetail activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityArticleDetail this_ = activity;
        ((ActivityArticleDetail.ArticleDetailViewModel) this_.getViewModel()).commentInput.showKeyboard.setValue(Boolean.TRUE);
    }

}
