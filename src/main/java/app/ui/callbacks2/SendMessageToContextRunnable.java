/*
 * Calls the article detail view model's sendMessageToContext with 1 when run, so the call can be
 * posted and made later.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

public final class SendMessageToContextRunnable implements Runnable {
   public final ActivityArticleDetail activity;

   public SendMessageToContextRunnable(ActivityArticleDetail activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      ((ActivityArticleDetail.ArticleDetailViewModel) activity.getViewModel()).sendMessageToContext(1);
   }
}
