/*
 * Wraps a single ListenerWebView and keeps a VideoHeaderViewModel in a protected field, read
 * through getItem and written only by a subclass's setItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;
import com.welvefen.ddstudy.view.ListenerWebView;

public abstract class ArticleWebBinding extends ViewDataBinding {
  protected ActivityArticleDetail.VideoHeaderViewModel item;

  @NonNull
  public final ListenerWebView webView;

  public ArticleWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListenerWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public ActivityArticleDetail.VideoHeaderViewModel getItem() {
      return item;
  }

  /**
   * Null is allowed, so code reading getItem has to handle a missing view model.
   */
  public abstract void setItem(@Nullable ActivityArticleDetail.VideoHeaderViewModel item);
}
