/*
 * Keeps the six views of one layout and exposes its view model through a getter and an abstract
 * setter. A concrete subclass must implement the setter to store the model and refresh the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;
import com.welvefen.ddstudy.view.CircleImageView;

public abstract class ArticleDetailBinding6 extends ViewDataBinding {
  protected ActivityArticleDetail.CommentItemViewModel articleHandler;

  public final TextView authorView;

  public final CircleImageView avatarView;

  public final TextView contentView;

  public final TextView dateView;

  public final ImageView imageView;

  public final TextView titleView;

  /**
   * Arguments are positional and four of them are TextViews. Passing author, content, date and
   * title in another order still compiles but wires the wrong views.
   */
  public ArticleDetailBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorView, ImageView imageView, CircleImageView avatarView, TextView contentView,
      TextView dateView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorView = authorView;
    this.avatarView = avatarView;
    this.contentView = contentView;
    this.dateView = dateView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  public ActivityArticleDetail.CommentItemViewModel getArticle() {
      return articleHandler;
  }

  public abstract void setArticle(
      ActivityArticleDetail.CommentItemViewModel articleHandler);
}
