package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

/**
 * Copies each location fix into the view model as strings.
 */
public final class ArticleLocationListener implements c.c.a.d.d_2 {
  public final ActivityArticleDetail activity;

  public ArticleLocationListener(ActivityArticleDetail activity) {
    this.activity = activity;
  }

  @Override
  public void onLocationChanged(c.c.a.d.a location) {
    ((ActivityArticleDetail.ArticleDetailViewModel) activity.getViewModel()).longitude = "" + location.r;
    ((ActivityArticleDetail.ArticleDetailViewModel) activity.getViewModel()).latitude = "" + location.q;
  }
}
