/*
 * Concrete binding for a friend invitation screen. It maps the root constraint layout, a
 * container, an included header binding and a recycler view, and shows the container only while
 * the view model's isEmpty LiveData holds true. setVariable and observer callbacks set bits in
 * mDirtyFlags and request a rebind, and executeBindings takes and clears them under the lock. When
 * flags 1 to 3 are set, it re-reads isEmpty. The header receives invalidation, pending checks, the
 * lifecycle owner and execution in turn.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityFriendsInvite;

@SuppressWarnings("unchecked")
public class FriendsInviteBinding3 extends FriendsInviteBinding2 {
  public static final IncludedLayouts INCLUDES;
  public static final SparseIntArray SPARSE_INT_ARRAY;

  static {
    INCLUDES = new IncludedLayouts(4);
    String[] layouts = new String[]{"header_common_databinding"};
    int[] indexes = new int[]{2};
    int[] layoutIds = new int[]{R.layout.header_common_databinding};
    INCLUDES.setIncludes(0, layouts, indexes, layoutIds);
    SPARSE_INT_ARRAY = new SparseIntArray();
    SPARSE_INT_ARRAY.put(R.id.recycler_invitation_list, 3);
  }

  public long mDirtyFlags = -1L;
  public final ConstraintLayout mboundView0;

  public FriendsInviteBinding3(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_INT_ARRAY));
  }

  private FriendsInviteBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: slot 0 watches the header and slot 1 the isEmpty LiveData.
    super(bindingComponent, root, 2, (HeaderBarBinding) bindings[2],
        (LinearLayout) bindings[1], (RecyclerView) bindings[3]);
    this.container.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // the included header reports its changes to this binding
    if (this.header != null) {
      setContainedBinding(this.header);
    }
    // Tagging the root lets DataBindingUtil.getBinding find this binding from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Flag 3 replaces any earlier bits and falls inside mask 14 (0xe), so the next pass
      // recomputes the container visibility.
      this.mDirtyFlags = 8L;
    }

    this.header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }

    if (this.header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      this.mViewModel = (ActivityFriendsInvite.FriendsInviteViewModel) variable;
      synchronized (this) {
        // Flag 2 makes executeBindings read isEmpty from the new view model and move the observer
        // to it.
        this.mDirtyFlags |= 4L;
      }
      notifyPropertyChanged(2);
      requestRebind();
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return this.onChangeHeader((HeaderBarBinding) object, fieldId);
      case 1:
        return this.onChangeViewModelIsEmpty((MutableLiveData) object, fieldId);
      default:
        return false;
    }
  }

  private boolean onChangeHeader(HeaderBarBinding Header, int fieldId) {
    // Only field id 0 sets the flag and returns true; other ids return false and trigger no
    // rebind.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
      }

      return true;
    } else {
      return false;
    }
  }

  private boolean onChangeViewModelIsEmpty(MutableLiveData ViewModelIsEmpty, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 2L;
      }

      return true;
    } else {
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      // Flags are taken and cleared under the lock, so changes arriving during binding set new
      // bits for another pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    Boolean viewModelIsEmpty = null;
    boolean viewModelIsEmptyInt1 = false;
    boolean viewModelIsEmptyGetValueViewVISIBLEViewGONE = false;
    ActivityFriendsInvite.FriendsInviteViewModel viewModel = this.mViewModel;
    LiveData viewModelIsEmpty2 = null;
    // Mask 14 covers an isEmpty change, a new view model and invalidateAll; a header-only change
    // skips to the header's bindings.
    if ((dirtyFlags & 14L) != 0L) {
      if (viewModel != null) {
        viewModelIsEmpty2 = viewModel.isEmpty;
      }

      // Passing null when there is no view model drops any observer on the previous isEmpty.
      this.updateLiveDataRegistration(1, viewModelIsEmpty2);
      if (viewModelIsEmpty2 != null) {
        viewModelIsEmpty = (Boolean) viewModelIsEmpty2.getValue();
      }

      // safeUnbox maps a null value to false.
      viewModelIsEmptyInt1 = ViewDataBinding.safeUnbox(viewModelIsEmpty);
      if ((dirtyFlags & 14L) != 0L) {
        if (viewModelIsEmptyInt1) {
          dirtyFlags |= 32L;
        } else {
          dirtyFlags |= 16L;
        }
      }

      viewModelIsEmptyGetValueViewVISIBLEViewGONE = !viewModelIsEmptyInt1;
    }

    int visibility = 0;
    if ((dirtyFlags & 14L) != 0L) {
      // Example: isEmpty true gives 0, VISIBLE; false or null gives 8, GONE.
      if (viewModelIsEmptyGetValueViewVISIBLEViewGONE) {
        visibility = 8;
      } else {
        visibility = 0;
      }
    }

    if ((dirtyFlags & 14L) != 0L) {
      this.container.setVisibility(visibility);
    }

    executeBindingsOn(this.header);
  }

  // flag mapping
  // flag 0 (0x1L): header
  // flag 1 (0x2L): viewModel.isEmpty
  // flag 2 (0x4L): viewModel
  // flag 3 (0x8L): null
  // flag 4 (0x10L): viewModel.isEmpty.getValue() ? View.VISIBLE : View.GONE
  // flag 5 (0x20L): viewModel.isEmpty.getValue() ? View.VISIBLE : View.GONE
  // flag mapping end
}
