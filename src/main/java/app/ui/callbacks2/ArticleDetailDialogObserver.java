/*
 * Relays a Boolean show signal to the article detail delete dialog. It builds the dialog's binding
 * with BaseDialog.DefaultBuilder the first time true arrives while fourthProfileBinding is null,
 * and keeps that binding on the activity for reuse.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

import java.util.Objects;

public final class ArticleDetailDialogObserver implements Observer {
    public final ActivityArticleDetail activity;

    public ArticleDetailDialogObserver(ActivityArticleDetail activityArticleDetail) {
        this.activity = activityArticleDetail;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityArticleDetail activityArticleDetail = this.activity;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(activityArticleDetail);
        // The explicit null test guards the unboxing of bool. A null or false value skips creation
        // but is still passed to showDialog below.
        if (bool != null && bool && activityArticleDetail.fourthProfileBinding == null) {
            activityArticleDetail.fourthProfileBinding = (ProfileEditBinding) new BaseDialog.DefaultBuilder<>(((ActivityArticleDetail.ArticleDetailViewModel) activityArticleDetail.getViewModel()).deleteDialog, activityArticleDetail).getBinding();
        }
        ((ActivityArticleDetail.ArticleDetailViewModel) activityArticleDetail.getViewModel()).deleteDialog.showDialog.setValue(bool);
    }
}
