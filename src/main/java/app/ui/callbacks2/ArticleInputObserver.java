/*
 * Turns the article comment box's send action on only while the observed text is non-empty,
 * writing the result into the view model's commentInput.sendEnabled.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;
import app.ui.base.BaseActivity;

public final class ArticleInputObserver implements androidx.lifecycle.Observer {
    public final ActivityArticleDetail activity;

    public ArticleInputObserver(ActivityArticleDetail activityArticleDetail) {
        this.activity = activityArticleDetail;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActivity activity = this.activity;
        // A null sequence counts as empty, so "" and null both give false, and "a" gives true.
        CharSequence sequence = (CharSequence) obj;
        ((ActivityArticleDetail.ArticleDetailViewModel) activity.getViewModel()).commentInput.sendEnabled
                .setValue(sequence != null && sequence.length() != 0);
    }
}
