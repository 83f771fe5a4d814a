/*
 * Keeps one layout's avatar, three image views, recycler view, container layout, name, address,
 * phone and email text views, and a divider. Its view model is reached through a getter and an
 * abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement;
import com.welvefen.ddstudy.view.CircleImageView;

public abstract class BusinessManagementBinding4 extends ViewDataBinding {
  /**
   * Stays null until a subclass implementation of setViewModel stores one; getViewModel returns it
   * as is.
   */
  protected ActivityBusinessManagement.ItemViewModel businessHandler;

  public final TextView addressView;

  public final TextView phoneView;

  public final TextView emailView;

  public final CircleImageView avatarView;

  public final View divider;

  public final android.widget.ImageView imageView1;

  public final android.widget.ImageView imageView2;

  public final android.widget.ImageView imageView3;

  public final android.widget.RelativeLayout layout;

  public final TextView nameView;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * After the three base arguments, takes thirteen views in a fixed order. Several share a type
   * (four ImageViews, five TextViews), so a reordered call compiles but binds the wrong widgets.
   */
  public BusinessManagementBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarView, android.widget.ImageView leadingImageView,
      android.widget.ImageView imageView1, android.widget.ImageView imageView2,
      android.widget.ImageView imageView3,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.RelativeLayout layout, TextView nameView, TextView addressView,
      TextView phoneView, TextView extraDetailView, TextView emailView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.recyclerView = recyclerView;
    this.layout = layout;
    this.nameView = nameView;
    this.addressView = addressView;
    this.phoneView = phoneView;
    this.emailView = emailView;
    this.divider = divider;
  }

  public ActivityBusinessManagement.ItemViewModel getViewModel() {
      return businessHandler;
  }

  public abstract void setViewModel(
      ActivityBusinessManagement.ItemViewModel businessHandler);
}
