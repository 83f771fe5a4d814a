/*
 * Shows or hides the article screen's storage-permission dialog from an observed Boolean. On the
 * first true value it refills relatedFactory.items with the WRITE_EXTERNAL_STORAGE permission,
 * sets the dialog's title and description, and builds the binding through ProgressDialogFactory,
 * keeping it in profileBinding. Every value, including false and null, is then forwarded to
 * storagePermissionDialog.showDialog.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;
import app.dialog3.ProgressDialogFactory;
import app.databinding.ProfileEditBinding;

public final class ArticleStoragePermissionObserver implements androidx.lifecycle.Observer {
    public final ActivityArticleDetail activity;

    public ArticleStoragePermissionObserver(ActivityArticleDetail activityArticleDetail) {
        this.activity = activityArticleDetail;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityArticleDetail activity = this.activity;
        Boolean show = (Boolean) obj;
        // Null and false skip setup. Because profileBinding is set inside this block, setup runs
        // once per activity and later true values only toggle visibility.
        if (show != null && show && activity.profileBinding == null) {
            ((ActivityArticleDetail.ArticleDetailViewModel) activity.getViewModel()).relatedFactory.items.clear();
            ((ActivityArticleDetail.ArticleDetailViewModel) activity.getViewModel()).relatedFactory.items
                    .add("android.permission.WRITE_EXTERNAL_STORAGE");
            ((ActivityArticleDetail.ArticleDetailViewModel) activity.getViewModel()).storagePermissionDialog.getTitle()
                    .setValue("\u662f\u5426\u5141\u8bb8\u5e94\u7528\u83b7\u53d6\u5199\u5165\u5916\u90e8\u5b58\u50a8\u6743\u9650\uff1f");
            ((ActivityArticleDetail.ArticleDetailViewModel) activity.getViewModel()).storagePermissionDialog.getDescription()
                    .setValue("\u83b7\u53d6\u8bfb\u5199\u5165\u5916\u90e8\u5b58\u50a8\u6743\u9650\u540e\uff0c\u624d\u53ef\u4ee5\u4fdd\u5b58\u56fe\u7247\u5230\u76f8\u518c\u3002");
            // The texts and the permission list are set first, so they are already in place when
            // the factory receives relatedFactory and the activity.
            activity.profileBinding = (ProfileEditBinding) new ProgressDialogFactory(
                    ((ActivityArticleDetail.ArticleDetailViewModel) activity.getViewModel()).relatedFactory, activity).getBinding();
        }
        ((ActivityArticleDetail.ArticleDetailViewModel) activity.getViewModel()).storagePermissionDialog.showDialog.setValue(show);
    }
}
