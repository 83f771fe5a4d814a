/*
 * Observer of a Boolean that shows or hides the comment input dialog of the article detail screen.
 * On the first true it builds the dialog binding from the view model's comment input state, wires
 * a key listener and a text watcher, and focuses the input; later values only forward the flag to
 * the dialog's showDialog.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.MentionEditBinding;
import app.dialog2.BaseDialog;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

import java.util.Objects;

public final class ArticleDetailDialogObserver3 implements Observer {
    public final ActivityArticleDetail f$0;

    public ArticleDetailDialogObserver3(ActivityArticleDetail activityArticleDetail) {
        this.f$0 = activityArticleDetail;
    }

    public final void onChanged(Object obj) {
        ActivityArticleDetail activityArticleDetail = this.f$0;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(activityArticleDetail);
        // A null value is dropped entirely, so showDialog keeps its last state.
        if (bool != null) {
            // The null check on inputBinding makes the setup run once per screen; false values
            // never build the dialog.
            if (bool.booleanValue() && activityArticleDetail.inputBinding == null) {
                MentionEditBinding mentionEditBinding = (MentionEditBinding) new BaseDialog.DefaultBuilder<>(((ActivityArticleDetail.ArticleDetailViewModel) activityArticleDetail.getViewModel()).commentInput, activityArticleDetail).getBinding();
                activityArticleDetail.inputBinding = mentionEditBinding;
                mentionEditBinding.mentionInput.setOnKeyListener(EnterKeyListener2.instance);
                activityArticleDetail.inputBinding.mentionInput.addTextChangedListener(new ArticleSearchWatcher(activityArticleDetail));
                activityArticleDetail.inputBinding.mentionInput.requestFocus();
            }
            ((ActivityArticleDetail.ArticleDetailViewModel) activityArticleDetail.getViewModel()).commentInput.showDialog.setValue(bool);
        }
    }
}
