/*
 * Binds the invite-contacts screen. It wires in an included header binding plus a RecyclerView and
 * side bar found by id, then shows or hides the contacts container from the view model's listEmpty
 * LiveData. setVariable, the field-change handlers and invalidateAll record changes as bits in
 * mDirtyFlags. executeBindings later reads and clears those bits under the lock, applies only the
 * container update they call for, and then flushes the header's own pending bindings. The header
 * also takes this binding's lifecycle owner, invalidation and pending-work check.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityShareContactsList;
import com.welvefen.ddstudy.view.QuickSideBarView;

public class InviteContactsBinding extends ActivityShareContactsListBinding {

    /**
     * Slot 0, the root, holds an include whose binding lands at index 2 of the bindings array. The
     * size 5 matches the array mapBindings builds below.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{2}, new int[]{R.layout.header_common_databinding});
        // These views have ids but no expressions: the list goes to index 3 and the side bar to
        // index 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_invitation_contacts_list, 3);
        sViewsWithIds.put(R.id.quick_side_invitation_contacts_list, 4);
    }

    public InviteContactsBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree and returns the five-slot array the private
        // constructor unpacks: 0 is the root, 1 the container, 2 the header, 3 the list and 4 the
        // side bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private InviteContactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is the header binding and slot 1 the
        // listEmpty LiveData, as in onFieldChange.
        super(bindingComponent, root, 2, (HeaderBarBinding) bindings[2], (LinearLayout) bindings[1], (QuickSideBarView) bindings[4], (RecyclerView) bindings[3]);
        ViewDataBinding header = this.titleBar;
        if (header != null) {
            // Makes the header a child of this binding, so its rebind requests go through this
            // binding.
            setContainedBinding(header);
        }
        this.contactsContainer.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * invalidateAll in the constructor overwrites this value with the full-rebind bit. Field
     * initializers run after super but before the constructor body.
     */
    public long mDirtyFlags = -1L;

    public final android.widget.LinearLayout mRootLayout;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean tempSetVariableResult = false;
        // Only variable id 2, the view model, is accepted; any other id returns false. Bit 2 is
        // inside mask 14, so a new view model re-reads listEmpty.
        if (2 == variableId) {
            this.viewModel = (ActivityShareContactsList.ShareContactsViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(2);
            requestRebind();
            tempSetVariableResult = true;
        }
        return tempSetVariableResult;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the header's LiveData observers follow the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    // Bit 0 marks the included header, bit 1 the contacts flag, bit 2 the view model, bit 3 a full rebind.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBinding((HeaderBarBinding) object, fieldId);
            case 1:
                return onChangeViewModelContainsContacts((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeaderBinding(HeaderBarBinding headerBinding, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelContainsContacts(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a change arriving while bindings run
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlagsLocal = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.welvefen.ddstudy.android.activity.ActivityShareContactsList.ShareContactsViewModel viewModel = this.viewModel;
        int viewModelContainsContactsAndroidViewViewVISIBLE0 = 0;
        // Mask 14 is bits 1, 2 and 3: the listEmpty value, the view model or a full rebind. A
        // header-only change (bit 0) skips this block.
        long containsContactsDirty = dirtyFlagsLocal & 14;
        if (containsContactsDirty != 0) {
            LiveData viewModelContainsContacts;
            if (viewModel != null) {
                viewModelContainsContacts = viewModel.listEmpty;
            } else {
                viewModelContainsContacts = null;
            }
            // Moves observer slot 1 onto the current LiveData, so its later changes reach
            // onFieldChange case 1.
            super.updateLiveDataRegistration(1, viewModelContainsContacts);
            // safeUnbox turns a null view model, LiveData or value into false.
            boolean viewModelContainsContactsJavaLangBooleanTrueA = ViewDataBinding.safeUnbox(viewModelContainsContacts != null ? (Boolean) viewModelContainsContacts.getValue() : null);
            if (containsContactsDirty != 0) {
                if (viewModelContainsContactsJavaLangBooleanTrueA) {
                    dirtyFlagsLocal |= 32;
                } else {
                    dirtyFlagsLocal |= 16;
                }
            }
            // Example: a true value keeps 0 (VISIBLE); false or null gives 8 (GONE).
            if (!viewModelContainsContactsJavaLangBooleanTrueA) {
                viewModelContainsContactsAndroidViewViewVISIBLE0 = 8;
            }
        }
        if ((dirtyFlagsLocal & 14) != 0) {
            this.contactsContainer.setVisibility(viewModelContainsContactsAndroidViewViewVISIBLE0);
        }
        // The header keeps its own dirty flags, so it is flushed on every pass whatever this
        // binding's bits are.
        titleBar.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit is assigned, not OR-ed: bit 3 alone lies inside mask 14, so the next pass
            // refreshes the container.
            this.mDirtyFlags = 8;
        }
        titleBar.invalidateAll();
        requestRebind();
    }
}
