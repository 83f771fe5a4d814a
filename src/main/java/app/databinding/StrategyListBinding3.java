/*
 * Abstract binding base for a strategy list row, holding one image view and a
 * StrategyItemViewModel in the protected item field, which subclasses bind through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityStrategyList;

public abstract class StrategyListBinding3 extends ViewDataBinding {
    protected ActivityStrategyList.StrategyItemViewModel item;
  public final ImageView image;

  public StrategyListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = pic;
  }

  /**
   * Returns null until the item field is assigned, because the constructor leaves it unset.
   */
  public ActivityStrategyList.StrategyItemViewModel getItem() {
      return item;
  }

  /**
   * Implementations load this item's picture into image.
   */
  public abstract void setItem(ActivityStrategyList.StrategyItemViewModel item);
}
