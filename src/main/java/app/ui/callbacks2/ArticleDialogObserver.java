/*
 * Drives the article page's save menu dialog from a Boolean LiveData. The recycler dialog binding
 * is created on the first true value, and each non-null value is forwarded to the menu model's
 * show flag.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ConstraintListBinding;
import app.dialog3.RecyclerDialogFactory;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

public final class ArticleDialogObserver implements Observer {

    public final ActivityArticleDetail activity;

    public ArticleDialogObserver(ActivityArticleDetail activityArticleDetail) {
        this.activity = activityArticleDetail;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean show = (Boolean) obj;
        // A null value is ignored entirely, so the show flag keeps its last state.
        if (show != null) {
            // The dialog is built only the first time it has to be shown.
            if (show && activity.secondListBinding == null) {
                activity.secondListBinding = (ConstraintListBinding) new RecyclerDialogFactory(
                        ((ActivityArticleDetail.ArticleDetailViewModel) activity.getViewModel()).saveMenu, activity)
                        .getBinding();
            }
            ((ActivityArticleDetail.ArticleDetailViewModel) activity.getViewModel()).saveMenu.showDialog.setValue(show);
        }
    }
}
