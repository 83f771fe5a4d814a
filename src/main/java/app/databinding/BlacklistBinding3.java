/*
 * Concrete binding for a blacklist screen. It maps the root layout, an inner container, an
 * included toolbar binding and a recycler view, then shows the container only while the view
 * model's empty-state LiveData holds true. setVariable and observer callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and re-reads the LiveData when they call for it. Invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to the toolbar.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBlacklist;

public class BlacklistBinding3 extends BlacklistBinding2{
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  public static final SparseIntArray SPARSE_INT_ARRAY;
  static {
    // Four bound slots: 0 is the root, 1 is the container, 2 is the included toolbar and 3 is the
    // recycler view.
    INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    INCLUDES.setIncludes(
        0,
        new String[] {"header_common_databinding"},
        new int[] {2},
        new int[] {R.layout.header_common_databinding});
    SPARSE_INT_ARRAY = new SparseIntArray();
    SPARSE_INT_ARRAY.put(R.id.recyclerView, 3);
  }
  public final RelativeLayout mboundView0;
  public final LinearLayout mboundView1;

  public BlacklistBinding3(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree once and returns four views indexed by the slot numbers
    // set up in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_INT_ARRAY));
  }
  private BlacklistBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: slot 0 watches the toolbar and slot 1 watches emptyState.
    super(bindingComponent, root, 2
        , (HeaderBarBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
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
    synchronized(this) {
        // Flag 3 replaces any earlier bits and lies inside the 0xe mask that executeBindings
        // tests, so the next pass recomputes the visibility even with no view model set.
        mDirtyFlags = 8L;
    }
    // The toolbar is invalidated as well, because executeBindings only runs the toolbar's pending
    // work and never marks it dirty itself.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Bindings from the included toolbar count as pending work for this layout too.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      this.mViewModel = (ActivityBlacklist.BlacklistViewModel) variable;
      synchronized(this) {
        // Flag 2 makes executeBindings fetch emptyState from the new view model and move the
        // LiveData observer to it.
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(2);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
        }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((HeaderBarBinding) object, fieldId);
      case 1 :
        return onChangeViewModelIsEmpty((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(HeaderBarBinding Header, int fieldId) {
    // Only field id 0 sets the flag and returns true; other ids return false, so that change
    // causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsEmpty(MutableLiveData ViewModelIsEmpty, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a change arriving while binding runs
      // sets fresh bits and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmpty = null;
    boolean viewModelIsEmptyValue = false;
    ActivityBlacklist.BlacklistViewModel mViewModel = BlacklistBinding3.this.mViewModel;
    int viewModelIsEmpty1 = 0;

    // 0xe covers flags 1, 2 and 3 (LiveData change, new view model, invalidateAll); a toolbar-only
    // change of flag 0 skips straight to executeBindingsOn.
    if ((dirtyFlags & 0xeL) != 0) {



        if (mViewModel != null) {
          // read mViewModel.getEmptyState()
          viewModelIsEmpty = mViewModel.getEmptyState();
        }
        // Called even with a null LiveData, so moving to a null view model drops the observer on
        // the old emptyState in slot 1.
        updateLiveDataRegistration(1, viewModelIsEmpty);


        if (viewModelIsEmpty != null) {
          // read mViewModel.getEmptyState().getValue()
          viewModelIsEmptyValue = ViewDataBinding.safeUnbox(viewModelIsEmpty.getValue());
        }

        if((dirtyFlags & 0xeL) != 0) {
          if(viewModelIsEmptyValue) {
                  dirtyFlags |= 0x20L;
          }
          else {
                  dirtyFlags |= 0x10L;
          }
        }
            // read mViewModel.getEmptyState().getValue() ? View.VISIBLE : View.GONE
        viewModelIsEmpty1 = ((viewModelIsEmptyValue) ? (0) : (8));
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // Example: emptyState holding true gives 0, VISIBLE; false or null, after safeUnbox, gives
      // 8, GONE.
      this.mboundView1.setVisibility(viewModelIsEmpty1);
    }
    // The included toolbar runs its own pending bindings after this binding's views are set.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): mViewModel.getEmptyState()
      flag 2 (0x4L): mViewModel
      flag 3 (0x8L): null
      flag 4 (0x10L): mViewModel.getEmptyState().getValue() ? View.VISIBLE : View.GONE
      flag 5 (0x20L): mViewModel.getEmptyState().getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
