/*
 * Abstract binding base for a user details layout. It holds two Buttons, an included
 * HeaderBarBinding toolbar, an ImageView, a RecyclerView, a RelativeLayout container, a
 * SwipeRefreshLayout and two TextViews, all fixed at construction. It also has a public nullable
 * ActivityUserInfoDetails.UserInfoViewModel mHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

public abstract class UserInfoDetailsBinding13 extends ViewDataBinding {

  @Nullable
  public final Button buttonOne;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final HeaderBarBinding toolbar;

  @Nullable
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout container;

  @Nullable
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView mboundView1;

  @NonNull
  public final TextView nameView;

  /**
   * The constructor stores each argument as given; a subclass must keep this exact order, since a
   * swapped pair of Buttons or TextViews would still compile.
   */
  public UserInfoDetailsBinding13(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonOne, Button buttonTwo, HeaderBarBinding toolbar, ImageView imageView,
      RecyclerView recyclerView, RelativeLayout container, SwipeRefreshLayout refreshLayout,
      TextView mboundView1, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.toolbar = toolbar;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.mboundView1 = mboundView1;
    this.nameView = nameView;
  }

  /**
   * Mutable and not set by the constructor, so mHandler is null until assigned.
   */
  @Nullable
  public ActivityUserInfoDetails.UserInfoViewModel mHandler;
}
