/*
 * Concrete binding for a swipe-to-refresh list layout that exposes the refresh layout and its
 * RecyclerView but binds no data. It observes nothing, ignores the item passed to setItem, and its
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import androidx.lifecycle.AndroidViewModel;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvefen.ddstudy.R;

public class RefreshListBinding2 extends RefreshListBinding {

  /**
   * Maps the untagged RecyclerView id to binding slot 1, so mapBindings puts it where the
   * constructor casts it.
   */
  public static final SparseIntArray viewIdValues = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    viewIdValues.put(R.id.recyclerView, 1);
  }


  public RefreshListBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdValues));
  }

  private RefreshListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, which is why onFieldChange returns false.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);
    refreshLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setItem(AndroidViewModel viewModel) {
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value keeps hasPendingBindings true until the next executeBindings clears it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 2 is accepted, but setItem discards the value.
    if (2 == variableId) {
      setItem((AndroidViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }
}
