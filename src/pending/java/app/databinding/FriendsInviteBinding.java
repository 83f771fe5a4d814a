package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityFriendsInvite;
import com.welvefen.ddstudy.view.MaskImageView;

/**
 * Binding for an invite list row: head image, content and invitation status.
 */
public abstract class FriendsInviteBinding extends ViewDataBinding {
  protected ActivityFriendsInvite.InviteItemViewModel item;

  @NonNull
  public final MaskImageView headImage;

  @NonNull
  public final RelativeLayout relativeHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInvitationStatus;

  public FriendsInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaskImageView headImage, RelativeLayout relativeHead, TextView tvContent,
      TextView tvInvitationStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.relativeHead = relativeHead;
    this.tvContent = tvContent;
    this.tvInvitationStatus = tvInvitationStatus;
  }

  public ActivityFriendsInvite.InviteItemViewModel getItem() {
      return item;
  }

  /**
   * Subclasses store the invite row model and schedule a rebind.
   */
  public abstract void setItem(@Nullable ActivityFriendsInvite.InviteItemViewModel item);
}
