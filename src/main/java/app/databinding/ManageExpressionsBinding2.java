/*
 * Binds one custom expression entry, made of two image views, to an ExpressionItemViewModel kept
 * in a protected field with a getter and an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityManageCustomExpressions;

public abstract class ManageExpressionsBinding2 extends ViewDataBinding {
  protected ActivityManageCustomExpressions.ExpressionItemViewModel item;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  public ManageExpressionsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  public ActivityManageCustomExpressions.ExpressionItemViewModel getItem() {
      return item;
  }

  /**
   * Nullable; the concrete subclass decides what the two images show for a given or missing item.
   */
  public abstract void setItem(@Nullable ActivityManageCustomExpressions.ExpressionItemViewModel item);
}
