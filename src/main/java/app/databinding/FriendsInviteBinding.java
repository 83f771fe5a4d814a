/*
 * Binds a friend invitation row, made of a masked avatar, the row layout and two text views, to a
 * FriendItemViewModel stored in a protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityFriendsInvite;
import com.welvefen.ddstudy.view.MaskImageView;

public abstract class FriendsInviteBinding extends ViewDataBinding {
  protected ActivityFriendsInvite.FriendItemViewModel item;

  @NonNull
  public final MaskImageView avatarMask;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView infoText;

  public FriendsInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaskImageView avatarMask, RelativeLayout itemLayout, TextView nameText,
      TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarMask = avatarMask;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.infoText = infoText;
  }

  /**
   * The accessor pair is named for the view model while the field is named item; both work on the
   * same protected field, which is null until a subclass sets it.
   */
  public ActivityFriendsInvite.FriendItemViewModel getViewModel() {
      return item;
  }

  /**
   * Nullable; how the model reaches the row is left to the subclass.
   */
  public abstract void setViewModel(@Nullable ActivityFriendsInvite.FriendItemViewModel item);
}
