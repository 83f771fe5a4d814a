/*
 * Connects the article screen's showMenu LiveData to its forum menu dialog, creating the dialog
 * binding lazily and storing it on the activity.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.dialog3.RecyclerDialogFactory;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

/**
 * Observer of the article's showMenu flag: builds the forum menu dialog the first time it is shown
 * and forwards non-null show flags to it.
 */
public final class ArticleDetailObserver implements Observer<Boolean> {

    public final ActivityArticleDetail activity;

    public ArticleDetailObserver(ActivityArticleDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean show) {
        // A null value carries no show or hide request, so nothing is built or forwarded.
        if (show == null) {
            return;
        }
        ActivityArticleDetail.ArticleDetailViewModel viewModel = (ActivityArticleDetail.ArticleDetailViewModel) activity.getViewModel();
        // The binding is built only for a show, so a hide before any show just forwards false. A
        // non-null activity.listBinding means the dialog already exists, so it is created once.
        if (show && activity.listBinding == null) {
            activity.listBinding = new RecyclerDialogFactory(viewModel.forumMenu, activity).getBinding();
        }
        viewModel.forumMenu.showDialog.setValue(show);
    }
}
