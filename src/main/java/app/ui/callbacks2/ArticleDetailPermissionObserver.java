/*
 * Shows or hides the title header's dialog from a Boolean value. The dialog binding is built the
 * first time a true value arrives. The stored binding then acts as a guard, so the description and
 * dialog are set up at most once per activity. Every value, null included, is then passed on to
 * showDialog.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

import app.databinding.ProfileEditBinding;
import app.dialog3.ActionDialogFactory;
import androidx.lifecycle.Observer;

import java.util.Objects;

public final class ArticleDetailPermissionObserver implements Observer {
    public final ActivityArticleDetail activity;

    public ArticleDetailPermissionObserver(final ActivityArticleDetail activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object value) {
        final ActivityArticleDetail activity = this.activity;
        final Boolean b = (Boolean)value;
        Objects.requireNonNull(activity);
        // Only a true value with no stored binding sets the fixed description and creates the
        // dialog. False, null and any later true value skip this block.
        if (b != null && b && activity.secondProfileBinding == null) {
            ((ActivityArticleDetail.ArticleDetailViewModel)activity.getViewModel()).titleHeader.getDescription().setValue("\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u5f00\u542f\u76f8\u5e94\u6743\u9650\u3002");
            activity.secondProfileBinding = (ProfileEditBinding)new ActionDialogFactory(((ActivityArticleDetail.ArticleDetailViewModel)activity.getViewModel()).titleHeader, activity).getBinding();
        }
        ((ActivityArticleDetail.ArticleDetailViewModel)activity.getViewModel()).titleHeader.showDialog.setValue(b);
    }
}
