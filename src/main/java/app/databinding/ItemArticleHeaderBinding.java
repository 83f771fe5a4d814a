/*
 * Abstract binding for an article header item that keeps two image views, four text views and a
 * divider as final fields, plus a dialog slot the constructor leaves null. Three text arguments,
 * labelView, captionView and hintView, are received but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.dialog.PrivacyUpdateDialog;

public abstract class ItemArticleHeaderBinding extends ViewDataBinding {
   public PrivacyUpdateDialog dialog;
   public final ImageView avatarView;
   public final ImageView badgeView;
   public final TextView titleView;
   public final TextView subtitleView;
   /**
    * userImageView is typed as a TextView.
    */
   public final TextView userImageView;
   public final TextView userNumberView;
   public final View dividerView;

   public ItemArticleHeaderBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarView, ImageView badgeView, TextView labelView, TextView titleView, TextView captionView, TextView subtitleView, TextView userImageView, TextView hintView, TextView userNumberView, View dividerView) {
      super(bindingComponent, root, localFieldCount);
      this.avatarView = avatarView;
      this.badgeView = badgeView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.userImageView = userImageView;
      this.userNumberView = userNumberView;
      this.dividerView = dividerView;
   }
}
