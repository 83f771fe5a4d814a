/*
 * Binds a group search screen's container to the view model in the inherited viewModel field. One
 * LiveData boolean decides whether containerLayout is VISIBLE or GONE, and an included empty-state
 * binding is driven alongside. Changes only set bits in mDirtyFlags under the lock and request a
 * rebind. executeBindings takes and clears the bits, re-reads and re-registers the LiveData when
 * any bit of 0xe is set, then binds the included layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.viewmodel.group.ContactViewModel;

public class SearchGroupsBinding2 extends SearchGroupsBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Slot 2 of the five-slot bindings array holds the included search header layout placed
        // under root view 0.
        sIncludes.setIncludes(0, 
            new String[] {"header_search_groups"},
            new int[] {2},
            new int[] {com.welvefen.ddstudy.R.layout.header_search_groups});
        // Slots 3 and 4 come from these ids and are passed to the superclass as the list and the
        // frame layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.recyclerView_groups, 3);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.frameLayout_container, 4);
    }
    /**
     * Bits: 0x1 emptyState include, 0x2 emptyVisible, 0x4 viewModel variable, 0x8 full invalidate.
     * 0x10 and 0x20 only touch the local copy in executeBindings.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.FrameLayout containerLayout;

    public SearchGroupsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchGroupsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable ids, cases 0 and 1 of onFieldChange. Slot 0 is the
        // root layout and slot 1 the container layout.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (BlurDialogBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.setContainedBinding(this.emptyState);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.FrameLayout) bindings[1];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone lies inside the 0xe mask, so assigning it is enough to select the
                // container update.
                mDirtyFlags = 0x8L;
        }
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted, and the value must be a SearchViewModel or the cast throws.
        if (2 == variableId) {
            this.viewModel = (com.welvefen.ddstudy.android.activity.ActivitySearchGroups.SearchViewModel) variable;
            synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyState((BlurDialogBinding) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyState(BlurDialogBinding EmptyState, int fieldId) {
        // Bit 0x1 is outside 0xe, so an emptyState change reaches only
        // executeBindingsOn(emptyState).
        if (fieldId == com.welvefen.ddstudy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyVisible, int fieldId) {
        if (fieldId == com.welvefen.ddstudy.BR._all) {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving mid-bind schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelEmptyVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEm = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEmViewVISIBLEViewGONE = 0;
        ContactViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xeL) != 0) {


            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.emptyVisible
                        viewModelEmptyVisible = viewModel.getEmptyVisible();
                    }
                    // Registered under local field 1, matching case 1 of onFieldChange, so later
                    // emptyVisible updates set bit 0x2. A null view model passes null here, and
                    // the container goes GONE because safeUnbox(null) is false.
                    updateLiveDataRegistration(1, viewModelEmptyVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.emptyVisible)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEm = ViewDataBinding.safeUnbox(viewModelEmptyVisible != null ? (java.lang.Boolean) viewModelEmptyVisible.getValue() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelEm) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.emptyVisible) ? (View.VISIBLE) : (View.GONE)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEmViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEm) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: emptyVisible true gives VISIBLE, while false or unset gives GONE.
            this.containerLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEmViewVISIBLEViewGONE);
        }
        // The included empty-state binding is bound last, after the container.
        executeBindingsOn(emptyState);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its LiveData bindings observe under the same
        // lifecycle.
        emptyState.setLifecycleOwner(lifecycleOwner);
    }
}
