/*
 * Keeps a masked avatar image and a name text view of one layout, exposing its view model through
 * a getter and an abstract setter that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;
import com.welvefen.ddstudy.view.MaskImageView;

public abstract class FindSomeoneItemBinding extends ViewDataBinding {
  public final MaskImageView avatarView;

  public final TextView nameView;

  /**
   * Null until a subclass's setHandler stores a value; getHandler returns it unchanged.
   */
  protected FragmentFindSomeone.OneMinuteVideoViewModel personHandler;

  public FindSomeoneItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaskImageView avatarView, android.widget.Space space, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameView = nameView;
  }

  public FragmentFindSomeone.OneMinuteVideoViewModel getHandler() {
      return personHandler;
  }

  public abstract void setHandler(
      FragmentFindSomeone.OneMinuteVideoViewModel personHandler);
}
