/*
 * Keeps one layout's avatar, masked badge image, name, subtitle and info text views and a divider.
 * It also has a handler field that callers assign directly, since no setter exists.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.MaskImageView;

public abstract class FindSomeoneCardBinding extends ViewDataBinding {
  public final CircleImageView avatarView;

  public final MaskImageView badgeView;

  public final View divider;

  public FragmentFindSomeone.TeacherArticleViewModel findHandler;

  public final TextView infoView;

  public final TextView nameView;

  public final TextView subtitleView;

  /**
   * The three TextViews are taken by position as name, subtitle and info, so reordering the call
   * still compiles but swaps the views they refer to.
   */
  public FindSomeoneCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarView, MaskImageView badgeView, TextView nameView,
      TextView subtitleView, TextView infoView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.badgeView = badgeView;
    this.nameView = nameView;
    this.subtitleView = subtitleView;
    this.infoView = infoView;
    this.divider = divider;
  }
}
