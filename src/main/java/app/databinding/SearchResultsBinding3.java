/*
 * Abstract binding base for an article row with an icon, a container layout, and title and summary
 * text views. An ArticleViewModel sits in the protected handler field, which subclasses set
 * through setHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivitySearchResults;

public abstract class SearchResultsBinding3 extends ViewDataBinding {
    protected ActivitySearchResults.ArticleViewModel handler;
  public final ImageView icon;
  public final RelativeLayout container;
  public final TextView titleText;
  public final TextView summaryText;

  public SearchResultsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RelativeLayout mboundView11, TextView title, TextView summary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    // The parameter mboundView11 fills container; the name is only to tell it apart and implies
    // no index 11.
    this.container = mboundView11;
    // title fills titleText and summary fills summaryText. Both are TextViews, so swapped
    // arguments at a call site still compile but swap the texts.
    this.titleText = title;
    this.summaryText = summary;
  }

  public ActivitySearchResults.ArticleViewModel getHandler() {
      return handler;
  }

  public abstract void setHandler(ActivitySearchResults.ArticleViewModel handler);
}
