/*
 * Holds the views of a group member profile screen, with a public MemberInfoViewModel slot. They
 * are an avatar, four status icons, a non-scrolling member list, a header layout, eight text views
 * and the header bar binding. The class has no setter and no bind logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityGroupMemberInfo;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public abstract class GroupMemberInfoBinding extends ViewDataBinding {
  /**
   * Written directly by callers. Since there is no setter, doing so marks nothing dirty, and the
   * views keep their old content until something rebinds them.
   */
  public ActivityGroupMemberInfo.MemberInfoViewModel mItem;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final HeaderBarBinding toolbar;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final ImageView roleIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final RecyclerViewDisabledToScroll memberList;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView schoolText;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView askText;

  public GroupMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, ConstraintLayout constraintLayout, HeaderBarBinding toolbar,
      ImageView genderIcon, ImageView levelIcon, ImageView roleIcon, ImageView badgeIcon,
      RecyclerViewDisabledToScroll memberList, RelativeLayout headerLayout, TextView nameText,
      TextView schoolText, TextView gradeText, TextView cityText, TextView signText,
      TextView followText, TextView fansText, TextView askText) {
    // The constraintLayout argument is the only view passed in that is not stored.
    super(_bindingComponent, _root, _localFieldCount);
    // The views are stored without null checks, so each @NonNull field is only as reliable as the
    // caller's arguments.
    this.avatarImage = avatarImage;
    this.toolbar = toolbar;
    this.genderIcon = genderIcon;
    this.levelIcon = levelIcon;
    this.roleIcon = roleIcon;
    this.badgeIcon = badgeIcon;
    this.memberList = memberList;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.schoolText = schoolText;
    this.gradeText = gradeText;
    this.cityText = cityText;
    this.signText = signText;
    this.followText = followText;
    this.fansText = fansText;
    this.askText = askText;
  }
}
