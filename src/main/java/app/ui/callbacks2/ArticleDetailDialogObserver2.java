/*
 * Shows or hides the article detail status dialog as the observed Boolean changes. The first true
 * value builds the dialog binding once and keeps it in thirdProfileBinding, and later true values
 * reuse it. Every value, null included, is then passed to showDialog.
 */
package app.ui.callbacks2;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog.DefaultBuilder;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;
import androidx.lifecycle.Observer;

public final class ArticleDetailDialogObserver2 implements Observer {
  public ArticleDetailDialogObserver2(ActivityArticleDetail a) {
    activity = a;
  }

  @Override
  public final void onChanged(Object o) {
    Boolean show = (Boolean) o;
    // Null and false skip creation, so the binding is only built when the dialog is about to be
    // shown.
    if(show != null && show && activity.thirdProfileBinding == null) {
      activity.thirdProfileBinding = (ProfileEditBinding)
      new DefaultBuilder<>(((ActivityArticleDetail.ArticleDetailViewModel) activity.getViewModel()).statusModel, activity).getBinding();
    }
    
    ((ActivityArticleDetail.ArticleDetailViewModel) activity.getViewModel()).statusModel.showDialog.setValue(show);
  }

  public final ActivityArticleDetail activity;
}
