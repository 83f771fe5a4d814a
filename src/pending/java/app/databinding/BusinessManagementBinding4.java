package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement;
import com.welvefen.ddstudy.view.CircleImageView;

/**
 * Base for one business management row, with an avatar, three images, three detail texts and a
 * nested list.
 */
public abstract class BusinessManagementBinding4 extends ViewDataBinding {
  protected ActivityBusinessManagement.ItemViewModel2 businessHandler;

  public final TextView firstDetailView;

  public final TextView secondDetailView;

  public final TextView thirdDetailView;

  public final CircleImageView avatarView;

  public final View divider;

  public final android.widget.ImageView firstImageView;

  public final android.widget.ImageView secondImageView;

  public final android.widget.ImageView thirdImageView;

  public final android.widget.RelativeLayout layout;

  public final TextView nameView;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The leading image and extra detail arguments are accepted but not stored, so the three detail
   * fields skip the fourth text argument.
   */
  public BusinessManagementBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarView, android.widget.ImageView leadingImageView,
      android.widget.ImageView firstImageView, android.widget.ImageView secondImageView,
      android.widget.ImageView thirdImageView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.RelativeLayout layout, TextView nameView, TextView firstDetailView,
      TextView secondDetailView, TextView extraDetailView, TextView thirdDetailView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.recyclerView = recyclerView;
    this.layout = layout;
    this.nameView = nameView;
    this.firstDetailView = firstDetailView;
    this.secondDetailView = secondDetailView;
    this.thirdDetailView = thirdDetailView;
    this.divider = divider;
  }

  public ActivityBusinessManagement.ItemViewModel2 getBusinessHandler() {
      return businessHandler;
  }

  /**
   * Subclasses store the handler and schedule a rebind.
   */
  public abstract void setBusinessHandler(
      ActivityBusinessManagement.ItemViewModel2 businessHandler);
}
