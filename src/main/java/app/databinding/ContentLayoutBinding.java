/*
 * Keeps a frame layout, recycler view, relative layout and title text view of one layout. It also
 * has a view-model field with no setter that callers assign directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.callbacks.BusinessTagsFragment.TagsViewModel;

public abstract class ContentLayoutBinding extends ViewDataBinding {
  public final android.widget.FrameLayout frameLayout;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final android.widget.RelativeLayout relativeLayout;

  public final android.widget.TextView titleView;

  /**
   * Null until a caller assigns it; assigning it does not by itself mark anything for rebinding.
   */
  public TagsViewModel viewModel;

  public ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout frameLayout, androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.RelativeLayout relativeLayout, android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.titleView = titleView;
  }
}
