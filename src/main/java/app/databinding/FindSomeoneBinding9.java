/*
 * Abstract binding base holding ten views fixed at construction: three icons, a
 * RecyclerViewAsViewPager pager, a RelativeLayout container, four labels and a divider. It also
 * has a public nullable FindSomeoneViewModel mHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone.FindSomeoneViewModel;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager;

public abstract class FindSomeoneBinding9 extends ViewDataBinding {

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final RecyclerViewAsViewPager pager;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final View divider;

  /**
   * Arguments are stored in the order given. Because types repeat (three ImageViews, four
   * TextViews), a subclass that swaps two of them still compiles but binds the wrong view.
   */
  public FindSomeoneBinding9(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree,
      RecyclerViewAsViewPager pager, RelativeLayout container, TextView labelOne,
      TextView labelTwo, TextView labelThree, TextView labelFour, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.pager = pager;
    this.container = container;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.divider = divider;
  }

  /**
   * Public and mutable, unlike the final view fields, and not set by the constructor, so it is
   * null until assigned.
   */
  @Nullable
  public FindSomeoneViewModel mHandler;
}
