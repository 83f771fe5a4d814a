/*
 * Holds one layout's add button, button bar, included header binding, recycler view and
 * pager-style view, all fixed at construction. It also has a handler slot that callers assign
 * directly, since the class offers no setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentList;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager;

public abstract class AppointmentListBinding extends ViewDataBinding {
  public final android.widget.Button addButton;

  /**
   * The constructor leaves this null, and assigning it does not request a rebind.
   */
  public ActivityAppointmentList.AppointmentListViewModel appointmentHandler;

  public final android.widget.LinearLayout buttonBar;

  public final HeaderBarBinding headerBinding;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final RecyclerViewAsViewPager viewPager;

  public AppointmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button addButton, HeaderBarBinding headerBinding,
      android.widget.LinearLayout buttonBar, RecyclerViewAsViewPager viewPager,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.headerBinding = headerBinding;
    this.buttonBar = buttonBar;
    this.viewPager = viewPager;
    this.recyclerView = recyclerView;
  }
}
