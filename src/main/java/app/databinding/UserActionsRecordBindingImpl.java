/*
 * Shows the empty layout of the records screen only while the mHandler's emptyState LiveData holds
 * true. setVariable and LiveData changes only set bits in mDirtyFlags. executeBindings takes and
 * clears those bits under the lock, re-reads emptyState when its bit, the mHandler bit or the
 * invalidateAll bit is set, and then writes emptyLayout. The included header is invalidated, given
 * the lifecycle owner and executed in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityUserActionsRecord.ActionsViewModel;

/**
 * Binding for the user-actions record screen. The mHandler's emptyState LiveData toggles the empty
 * layout.
 */
public class UserActionsRecordBindingImpl extends ActivityUserActionsRecordBinding  {

    /**
     * The header is included at slot 2. The empty picture (slot 3) and the records RecyclerView
     * (slot 4) are found by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{2}, new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView_emptyPic, 3);
        sViewsWithIds.put(R.id.recyclerView_records, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final android.widget.RelativeLayout emptyLayout;

    public UserActionsRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: the root RelativeLayout at 0, emptyLayout at 1, the header at
        // 2, and then slots 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UserActionsRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields: the header (0) and mHandler.emptyState (1).
        super(bindingComponent, root, 2
            , (app.databinding.HeaderBarBinding) bindings[2], (android.widget.ImageView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        setContainedBinding(this.toolbarBinding);
        this.headerLayout = (android.widget.RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.emptyLayout = (android.widget.RelativeLayout) bindings[1];
        this.emptyLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x8, so the first pass evaluates emptyState.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x8 drops other bits, but nothing is lost, because 0x8 is in the 0xe mask that
        // guards all of this binding's work.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted; a value of another type throws a ClassCastException at the cast.
        if (2 == variableId) {
            this.mHandler = (ActionsViewModel) variable;
            synchronized(this) {
                // Flag 0x4 re-reads mHandler.getEmptyState() and moves the LiveData observer to the new
                // mHandler.
                mDirtyFlags |= 0x4L;
            }
            // Notifies observers of this binding about variable 2, then schedules the pass that
            // reads the new handler.
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 1 matches updateLiveDataRegistration(1, ...) in executeBindings, so an
        // emptyState value change sets 0x2 and re-runs the emptyState section.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((app.databinding.HeaderBarBinding) object, fieldId);
            case 1 :
                return onChangeHandlerEmptyState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(app.databinding.HeaderBarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerEmptyState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HandlerEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the bits in one locked step, so changes that arrive during this pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the handler once, so this pass uses a single instance throughout.
        com.welvefen.ddstudy.android.activity.ActivityUserActionsRecord.ActionsViewModel mHandler = UserActionsRecordBindingImpl.this.mHandler;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> handlerEmptyState = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxHandlerEmptyStateGetValue = false;
        int handlerEmptyStateGetValueViewVISIBLEViewGONE = 0;
        java.lang.Boolean handlerEmptyStateGetValue = null;

        // 0xe = emptyState (0x2) | mHandler (0x4) | invalidateAll (0x8). A header-only change (0x1)
        // skips this.
        if ((dirtyFlags & 0xeL) != 0) {

                if (mHandler != null) {
                    // read mHandler.getEmptyState()
                    handlerEmptyState = mHandler.getEmptyState();
                }
                // Re-registers the observer on the current mHandler's LiveData, or drops it when
                // mHandler or emptyState is null.
                updateLiveDataRegistration(1, handlerEmptyState);


                // safeUnbox turns a null LiveData or a null value into false. Example: emptyState
                // true makes emptyLayout VISIBLE, while false, null or a missing mHandler makes it
                // GONE.
                if (handlerEmptyState != null) {
                    // read mHandler.getEmptyState().getValue()
                    handlerEmptyStateGetValue = handlerEmptyState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mHandler.getEmptyState().getValue())
                androidxDatabindingViewDataBindingSafeUnboxHandlerEmptyStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(handlerEmptyStateGetValue);
            if((dirtyFlags & 0xeL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHandlerEmptyStateGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(mHandler.getEmptyState().getValue()) ? View.VISIBLE : View.GONE
                handlerEmptyStateGetValueViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxHandlerEmptyStateGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Uses the same mask as the read section, so emptyLayout is written only when its value
        // was just computed. Otherwise the default 0, which equals View.VISIBLE, would be written.
        if ((dirtyFlags & 0xeL) != 0) {
            this.emptyLayout.setVisibility(handlerEmptyStateGetValueViewVISIBLEViewGONE);
        }
        // Runs the header's pending bindings on every pass, including header-only changes (0x1).
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): mHandler.getEmptyState()
        flag 2 (0x4L): mHandler
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): mHandler.getEmptyState() is false
        flag 5 (0x20L): mHandler.getEmptyState() is true
    flag mapping end*/
}
