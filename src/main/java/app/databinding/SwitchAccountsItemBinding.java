/*
 * Keeps the avatar, account container, name text view and divider of one layout. It also has an
 * item field that callers assign directly, since no setter exists.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivitySwitchAccounts;
import com.welvefen.ddstudy.view.CircleImageView;

public abstract class SwitchAccountsItemBinding extends ViewDataBinding {
  /**
   * Public and non-final: null after construction, and nothing in this class reads it or requests
   * a rebind when it changes.
   */
  public ActivitySwitchAccounts.AccountItem accountsHandler;

  public final CircleImageView avatarView;

  public final View divider;

  public final android.widget.RelativeLayout accountLayout;

  public final TextView nameView;

  /**
   * The image view argument is accepted but not stored; avatar, accountLayout, name and divider are kept.
   */
  public SwitchAccountsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarView, android.widget.ImageView imageView,
      android.widget.RelativeLayout accountLayout, TextView nameView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.accountLayout = accountLayout;
    this.nameView = nameView;
    this.divider = divider;
  }
}
