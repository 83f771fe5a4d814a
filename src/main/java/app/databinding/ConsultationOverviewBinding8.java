/*
 * Concrete binding for a consultation overview screen that maps the root layout, an included
 * toolbar binding and a recycler view, and binds no values of its own. Its dirty flags track only
 * toolbar changes and invalidation. Each pass clears them and hands the work to the toolbar, which
 * also receives invalidation, pending checks and the lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityConsultationOverview;

@SuppressWarnings("unchecked")
public class ConsultationOverviewBinding8 extends BaseListBinding {
  public static final IncludedLayouts INCLUDES;
  public static final SparseIntArray SPARSE_INT_ARRAY;

  static {
    INCLUDES = new IncludedLayouts(3);
    String[] layouts = new String[]{"header_common_databinding"};
    int[] indexes = new int[]{1};
    int[] layoutIds = new int[]{R.layout.header_common_databinding};
    INCLUDES.setIncludes(0, layouts, indexes, layoutIds);
    SPARSE_INT_ARRAY = new SparseIntArray();
    SPARSE_INT_ARRAY.put(R.id.recyclerView, 2);
  }

  public long mDirtyFlags = -1L;

  public ConsultationOverviewBinding8(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_INT_ARRAY));
  }

  private ConsultationOverviewBinding8(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, slot 0, which watches the toolbar.
    super(bindingComponent, root, 1, (HeaderBarBinding) bindings[1],
        (RecyclerView) bindings[2]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // the included toolbar reports its changes to this binding
    if (this.toolbar != null) {
      setContainedBinding(this.toolbar);
    }
    // Tagging the root lets DataBindingUtil.getBinding find this binding from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 marks an invalidateAll; this binding reads no view model value, so only the toolbar
      // gets rebound.
      this.mDirtyFlags = 4L;
    }

    this.toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Own flags are checked under the lock and the toolbar's afterwards, so pending work on
      // either side keeps this binding pending.
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }

    if (this.toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      ActivityConsultationOverview.ConsultationViewModel viewModel =
          (ActivityConsultationOverview.ConsultationViewModel) variable;
    } else {
      // Any id other than 2 returns false, telling the caller the variable is unknown here.
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same owner so its LiveData observers follow this screen's lifecycle.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return this.onChangeHeader((HeaderBarBinding) object, fieldId);
      default:
        return false;
    }
  }

  private boolean onChangeHeader(HeaderBarBinding Header, int fieldId) {
    // Only field id 0 sets flag 1 and returns true; other ids are ignored with false.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
      }

      return true;
    } else {
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No values are read here, so the flags are just cleared; the toolbar then runs whatever
      // bindings it has pending.
      this.mDirtyFlags = 0L;
    }

    executeBindingsOn(this.toolbar);
  }

  // flag mapping
  // flag 0 (0x1L): toolbar
  // flag 1 (0x2L): viewModel
  // flag 2 (0x4L): null
  // flag mapping end
  public final RelativeLayout rootLayout;
}
