/*
 * Binds the custom expressions screen to an ExpressionViewModel and shows the empty-state layout
 * only while the view model's empty-event LiveData holds true. The dirty bits are 0x1 for the
 * header, 0x2 for the LiveData, 0x4 for a new view model and 0x8 for a full refresh.
 * executeBindings consumes these bits under the lock and then runs the included header's bindings.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityManageCustomExpressions;

public class ActivityManageCustomExpressionsBinding extends ManageExpressionsBinding {

    /**
     * Five slots: the root at 0, the empty layout at 1, the header include at 2, and the image and
     * list found by id at 3 and 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    /**
     * The constructor's invalidateAll call replaces this with 0x8 before the first pass.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final RelativeLayout expressionsEmptyLayout;

    static {
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{2}, new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView_emptyPic, 3);
        sViewsWithIds.put(R.id.recyclerView_expressions, 4);
    }

    public ActivityManageCustomExpressionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityManageCustomExpressionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the header (id 0) and the empty-event
        // LiveData (id 1).
        super(bindingComponent, root, 2
                , (HeaderBarBinding) bindings[2]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[4]
        );
        // the included header binding keeps a reference to this binding
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.expressionsEmptyLayout = (RelativeLayout) bindings[1];
        this.expressionsEmptyLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final ActivityManageCustomExpressions.ExpressionViewModel mViewModel = ActivityManageCustomExpressionsBinding.this.mViewModel;
        // mViewModel.getEmptyEvent().getValue() ? View.VISIBLE : View.GONE
        int viewModelEmptyEventGetValueViewVISIBLEViewGONE = 0;

        // 0xe = 0x2 | 0x4 | 0x8, so the LiveData is re-read when it changes, when the view model
        // is replaced or on a full refresh. A change to the header alone (0x1) skips this block.
        if ((dirtyFlags & 0xeL) != 0L) {
            LiveData viewModelEmptyEvent = mViewModel != null ? mViewModel.getEmptyEvent() : null;
            // Keeps the observer on whichever LiveData the current view model returns, so later
            // values come back through onFieldChange case 1.
            updateLiveDataRegistration(1, viewModelEmptyEvent);
            // safeUnbox turns a null view model, a null LiveData or a null value into false, which
            // hides the empty layout.
            boolean viewModelEmptyEventGetValue = ViewDataBinding.safeUnbox(
                    viewModelEmptyEvent != null ? (Boolean) viewModelEmptyEvent.getValue() : null);

            if ((dirtyFlags & 0xeL) != 0L) {
                if (viewModelEmptyEventGetValue) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            viewModelEmptyEventGetValueViewVISIBLEViewGONE = viewModelEmptyEventGetValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // Only the empty layout's visibility is bound; the list and the image are passed to
            // the base class and never updated here.
            this.expressionsEmptyLayout.setVisibility(viewModelEmptyEventGetValueViewVISIBLEViewGONE);
        }
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8 rather than ORing it; because 0x8 lies inside 0xe, the next pass
            // re-reads the empty state.
            mDirtyFlags = 0x8L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (2 == variableId) {
            mViewModel = (ActivityManageCustomExpressions.ExpressionViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBinding((HeaderBarBinding) object, fieldId);
            case 1:
                return onChangeViewModelEmptyEvent((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderBinding(HeaderBarBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmptyEvent(MutableLiveData viewModelEmptyEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
