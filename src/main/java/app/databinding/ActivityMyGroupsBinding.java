/*
 * Abstract binding for a my-groups layout that keeps a reference to one TextView and a
 * GroupItemViewModel handler. Subclasses bind the handler through setHandler, and getHandler
 * returns the value they last stored, or null until then.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityMyGroups;

public abstract class ActivityMyGroupsBinding extends ViewDataBinding {
  public final TextView textView;


  protected ActivityMyGroups.GroupItemViewModel handler;

  public ActivityMyGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public ActivityMyGroups.GroupItemViewModel getHandler() {
      return handler;
  }

  /**
   * Concrete subclasses store the handler in handler and refresh the bound views.
   */
  public abstract void setHandler(ActivityMyGroups.GroupItemViewModel handler);
}
