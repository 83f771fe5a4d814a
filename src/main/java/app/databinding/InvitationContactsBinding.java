/*
 * Concrete binding for the invitation contacts screen that shows or hides the container from a
 * LiveData flag on the view model and flushes an included header. Setting the view model, a change
 * to its emptyState, or a full invalidation each sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits, re-reads the flag and flushes the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityForwardContactsList;
import com.welvefen.ddstudy.view.QuickSideBarView;

/**
 * Concrete contacts binding: the container visibility follows viewModel.emptyState, visible when
 * true and GONE (8) when false or null.
 */
public class InvitationContactsBinding extends ForwardContactsBinding {
    /**
     * Five slots: the root includes header_common_databinding at slot 2. Slot 1 is listed in
     * neither table and is read by the constructor as the container layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout layoutInvitationContactsRoot;
    /**
     * Bits: 1 header change, 2 emptyState change, 4 view model set, 8 full invalidation.
     */
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{2},
                new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_invitation_contacts_list, 3);
        sViewsWithIds.put(R.id.quick_side_invitation_contacts_list, 4);
    }

    public InvitationContactsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private InvitationContactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for the header and 1 for the emptyState LiveData, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2, (HeaderBarBinding) bindings[2],
                (LinearLayout) bindings[1], (QuickSideBarView) bindings[4],
                (RecyclerView) bindings[3]);
        this.mDirtyFlags = -1;
        // Registers this binding as the container of the header binding.
        setContainedBinding(this.headerInvitationContactsHeader);
        this.layoutInvitationContactsContainer.setTag(null);
        this.layoutInvitationContactsRoot = (LinearLayout) bindings[0];
        this.layoutInvitationContactsRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerInvitationContactsHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerInvitationContactsHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8, which falls inside the 14 mask, so the next executeBindings
            // re-reads emptyState.
            this.mDirtyFlags = 8;
        }
        this.headerInvitationContactsHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderCommon(
                        (HeaderBarBinding) object, fieldId);
            case 1:
                // Unchecked cast: whatever is registered as field 1 must be the emptyState
                // LiveData.
                return onEmptyStates((MutableLiveData<Boolean>) object,
                        fieldId);
            default:
                return false;
        }
    }

    private boolean onHeaderCommon(HeaderBarBinding HeaderCommon,
                                   int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onEmptyStates(MutableLiveData<Boolean> EmptyStates, int fieldId) {
        // Field id 0 means the LiveData value itself changed; bit 2 then makes executeBindings
        // recompute visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        switch (variableId) {
            case 2:
                this.mViewModel = (ActivityForwardContactsList.ForwardContactsViewModel) variable;
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                // Notifies listeners of property id 2 before scheduling the rebind that applies
                // the new model.
                notifyPropertyChanged(2);
                requestRebind();
                variableSet = true;
                break;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during binding sets fresh
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int containerVisibility = 0;
        int emptyStatesVisibility = 0;
        ActivityForwardContactsList.ForwardContactsViewModel ViewModel = mViewModel;
        LiveData<Boolean> viewModelEmptyStates = null;
        boolean emptyStatesValue = false;
        // 14 is bits 2, 4 and 8. A header-only change (bit 1) gives 1 & 14 = 0, which skips the
        // container and leaves only the header flush.
        if ((dirtyFlags & 14) != 0) {
            emptyStatesVisibility = 0;
            if (ViewModel != null) {
                viewModelEmptyStates = ViewModel.emptyState;
            }
            // Observes the current emptyState as field 1; with a null view model this passes null,
            // so no LiveData stays observed.
            updateLiveDataRegistration(1, viewModelEmptyStates);
            // safeUnbox turns a missing view model, missing LiveData or null value into false.
            emptyStatesValue = ViewDataBinding.safeUnbox(
                    viewModelEmptyStates != null ? viewModelEmptyStates.getValue() : null);
            if ((dirtyFlags & 14) != 0) {
                dirtyFlags |= emptyStatesValue ? 32 : 16;
            }
            if (!emptyStatesValue) {
                emptyStatesVisibility = 8;
            }
            containerVisibility = emptyStatesVisibility;
        }
        if ((dirtyFlags & 14) != 0) {
            // The container is only touched when bit 2, 4 or 8 was dirty, so unrelated rebinds
            // keep its current visibility.
            this.layoutInvitationContactsContainer.setVisibility(containerVisibility);
        }
        // Runs on every pass, so pending header changes are applied even when the container was
        // skipped.
        this.headerInvitationContactsHeader.executePendingBindings();
    }
}
