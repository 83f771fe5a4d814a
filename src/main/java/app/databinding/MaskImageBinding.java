/*
 * Abstract binding for a layout with one MaskImageView and a BaseImageViewModel item. Subclasses
 * store the item through setItem, and getItem returns the last stored value, or null before the
 * first call.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialog.BaseImageViewModel;

import com.welvefen.ddstudy.view.MaskImageView;

public abstract class MaskImageBinding extends ViewDataBinding {
  public final MaskImageView maskImageView;


  protected BaseImageViewModel item;

  public MaskImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaskImageView maskImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maskImageView = maskImageView;
  }

  public BaseImageViewModel getItem() {
      return item;
  }

  /**
   * Concrete subclasses store the item in item and rebind the masked image.
   */
  public abstract void setItem(BaseImageViewModel item);
}
