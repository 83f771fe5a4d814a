/*
 * Abstract binding for a find-someone fragment layout that holds a nested LinearTextBinding
 * header, an ImageView, a RecyclerView and a SwipeRefreshLayout, together with a TeacherViewModel
 * handler. Subclasses set the handler through setHandler and rebind the views that depend on it.
 * getHandler returns the stored value, or null before any call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

public abstract class FragmentFindSomeoneBinding2 extends ViewDataBinding {
  public final LinearTextBinding header;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;


  protected FragmentFindSomeone.TeacherViewModel handler;

  /**
   * Stores each passed view as given; none of them is checked for null here.
   */
  public FragmentFindSomeoneBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearTextBinding header, ImageView imageView, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public FragmentFindSomeone.TeacherViewModel getHandler() {
      return handler;
  }

  /**
   * Concrete subclasses store the handler in handler and rebind the views that depend on it.
   */
  public abstract void setHandler(FragmentFindSomeone.TeacherViewModel handler);
}
