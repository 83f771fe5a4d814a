/*
 * Minimal binding base that adds only a public image view-model field; callers assign it directly
 * and it is null until then.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialog.BaseImageViewModel;

public abstract class BaseItemBinding extends ViewDataBinding {
  public BaseImageViewModel itemModel;

  public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
