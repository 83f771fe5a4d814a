/*
 * Downloads the article cover, scales it to 80 by 80 and stores it as the view model's thumbnail.
 * It then hands the share step, with the content, to NetworkHelper's mainHandler.
 */
package app.ui.callbacks2;

import app.util.NetworkHelper;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ArticleDetailTask implements Function0 {
   /**
    * Holds the article detail view model, not the activity.
    */
   public final ActivityArticleDetail.ArticleDetailViewModel activity;

   public final String content;


   @Override
   public final Object invoke() {
      ActivityArticleDetail.ArticleDetailViewModel viewModel = this.activity;
      String content = this.content;
      viewModel.thumbnail = tools.Tools.scaleBitmap(tools.Tools.bitmapFromUrl(viewModel.coverImage), 80, 80);
      NetworkHelper helper = NetworkHelper.INSTANCE;
      // The thumbnail is assigned before posting, so the share runnable sees it when it runs.
      NetworkHelper.mainHandler.post(new ArticleShareRunnable(viewModel, content));
      return Unit.INSTANCE;
   }

   public ArticleDetailTask(ActivityArticleDetail.ArticleDetailViewModel activity, String content) {
      this.activity = activity;
      this.content = content;
   }
}
