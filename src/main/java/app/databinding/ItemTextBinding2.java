/*
 * Abstract binding for a single-text item layout: it holds one TextView and an OptionViewModel
 * item that subclasses store in setItem, and getItem returns that item, or null until it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.contact.OptionViewModel;

public abstract class ItemTextBinding2 extends ViewDataBinding {
  public final TextView textView;


  protected OptionViewModel item;

  public ItemTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public OptionViewModel getItem() {
      return item;
  }

  /**
   * Concrete subclasses store the item in item and rebind the text view.
   */
  public abstract void setItem(OptionViewModel item);
}
