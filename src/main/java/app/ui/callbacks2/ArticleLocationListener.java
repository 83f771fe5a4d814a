/*
 * Copies each location fix into the article detail screen's view model as a longitude and latitude
 * pair of strings.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

public final class ArticleLocationListener implements com.amap.api.location.AMapLocationListener {
  public final ActivityArticleDetail activity;

  public ArticleLocationListener(ActivityArticleDetail activity) {
    this.activity = activity;
  }

  /**
   * Each fix overwrites the previous pair, and numbers become decimal text by concatenation, e.g.
   * 116.4 is stored as "116.4".
   */
  @Override
  public void onLocationChanged(com.amap.api.location.AMapLocation location) {
    ((ActivityArticleDetail.ArticleDetailViewModel) activity.getViewModel()).longitude = "" + location.getLongitude();
    ((ActivityArticleDetail.ArticleDetailViewModel) activity.getViewModel()).latitude = "" + location.getLatitude();
  }
}
