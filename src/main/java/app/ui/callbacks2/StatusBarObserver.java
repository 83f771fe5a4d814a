/*
 * Keeps the article detail status bar in step with an observed Boolean. True turns the light
 * status bar off and sets the color value to black; false or null turns it on and sets white.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;
import androidx.lifecycle.Observer;

public final class StatusBarObserver implements Observer<Boolean> {
    public final ActivityArticleDetail this$0;

    public StatusBarObserver(ActivityArticleDetail activityArticleDetail) {
        this.this$0 = activityArticleDetail;
    }

    @Override
    public final void onChanged(Boolean bool) {
        ActivityArticleDetail activityArticleDetail = this.this$0;
        // The explicit null check stops a null emission from unboxing and throwing, so null is
        // treated like false.
        if (bool != null && bool) {
            activityArticleDetail.changeIntoLightStatusBar(false);
            ((ActivityArticleDetail.ArticleDetailViewModel) activityArticleDetail.getViewModel()).getStatusBarColor().setValue(R.color.black);
            return;
        }
        activityArticleDetail.changeIntoLightStatusBar(true);
        ((ActivityArticleDetail.ArticleDetailViewModel) activityArticleDetail.getViewModel()).getStatusBarColor().setValue(R.color.white);
    }
}
