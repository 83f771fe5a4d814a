/*
 * Keeps the title and subtitle text views of one layout and exposes a model through a getter and
 * an abstract setter. BusinessWebBinding embeds it as its header.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.callbacks.FragmentNetworkError.NetworkErrorViewModel;

public abstract class LinearTextBinding extends ViewDataBinding {
  public final TextView titleView;

  /**
   * Null until a subclass implementation of setModel stores one.
   */
  protected NetworkErrorViewModel model;

  public final TextView subtitleView;

  public LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout linearLayout, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public NetworkErrorViewModel getModel() {
      return model;
  }

  public abstract void setModel(NetworkErrorViewModel model);
}
