/*
 * Binds a related-article entry, made of a cover image, an author avatar and an author name, to a
 * RelatedArticleItemViewModel. The model sits in a protected field that getItem reads and a
 * subclass's setItem writes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;
import com.welvefen.ddstudy.view.CircleImageView;

public abstract class ArticleDetailBinding3 extends ViewDataBinding {
  protected ActivityArticleDetail.RelatedArticleItemViewModel item;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final CircleImageView authorAvatar;

  @NonNull
  public final TextView authorName;

  public ArticleDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, CircleImageView authorAvatar, TextView authorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.authorAvatar = authorAvatar;
    this.authorName = authorName;
  }

  /**
   * Returns the protected field as it is; it is null until a subclass assigns it.
   */
  public ActivityArticleDetail.RelatedArticleItemViewModel getItem() {
      return item;
  }

  /**
   * The signature accepts null, and the subclass decides how the new item reaches the three views.
   */
  public abstract void setItem(@Nullable ActivityArticleDetail.RelatedArticleItemViewModel item);
}
