package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivitySearchResults;

/**
 * Binding base for one article result row.
 */
public abstract class SearchResultsBinding3 extends ViewDataBinding {
    protected ActivitySearchResults.ArticleViewModel handler;
  public final ImageView mboundView1;
  public final RelativeLayout mboundView2;
  public final TextView mboundView3;
  public final TextView mboundView4;

  public SearchResultsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RelativeLayout mboundView11, TextView title, TextView summary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mboundView1 = icon;
    // The parameter mboundView11 fills mboundView2; the name is only to tell it apart and implies
    // no index 11.
    this.mboundView2 = mboundView11;
    this.mboundView3 = title;
    this.mboundView4 = summary;
  }

  public ActivitySearchResults.ArticleViewModel getHandler() {
      return handler;
  }

  /**
   * Subclasses bind the article view model to the icon, title and summary.
   */
  public abstract void setHandler(ActivitySearchResults.ArticleViewModel handler);
}
