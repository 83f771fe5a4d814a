/*
 * Keeps a masked avatar image and a name text view of one layout, and exposes its group item
 * through getGroup and an abstract setGroup that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;
import com.welvefen.ddstudy.view.MaskImageView;

public abstract class RecentContactItemBinding extends ViewDataBinding {
  public final MaskImageView avatarView;

  /**
   * Null until an implementation of setGroup stores it.
   */
  protected FragmentRecentContacts.GroupItem contactHandler;

  public final TextView nameView;

  public RecentContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaskImageView avatarView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameView = nameView;
  }

  public FragmentRecentContacts.GroupItem getGroup() {
      return contactHandler;
  }

  public abstract void setGroup(FragmentRecentContacts.GroupItem contactHandler);
}
