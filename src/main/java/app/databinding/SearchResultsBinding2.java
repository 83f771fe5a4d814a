/*
 * Binds the search results screen. The view model's loadingState LiveData decides whether
 * mboundView1 is visible, and the included header_search binding is kept in step. setVariable and
 * onFieldChange set bits in mDirtyFlags. executeBindings takes and clears them, re-reads and
 * re-observes loadingState when a matching bit is set, applies the visibility and then flushes the
 * header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivitySearchResults;

public class SearchResultsBinding2 extends SearchResultsBinding {

    /**
     * Four binding slots: the root in slot 0 includes header_search in slot 2, and the list takes
     * slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"header_search"},
                new int[]{2},
                new int[]{R.layout.header_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public final RelativeLayout mboundView0;
    public final LinearLayout mboundView1;
    /**
     * Bits: 0x1 header, 0x2 loadingState, 0x4 view model set, 0x8 full rebind. invalidateAll in
     * the constructor replaces the -1 start value.
     */
    public long mDirtyFlags = -1L;

    public SearchResultsBinding2(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchResultsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, the header at id 0 and loadingState at id
        // 1.
        super(bindingComponent, root, 2, (CleanableSearchBinding) bindings[2], (RecyclerView) bindings[3]);
        setContainedBinding(this.toolbar);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone triggers a full pass because the 0xe mask contains it.
            this.mDirtyFlags = 0x8L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the header also counts, because executeBindings flushes it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header uses the same lifecycle owner.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBinding((CleanableSearchBinding) object, fieldId);
            case 1:
                return onChangeViewModelLoadingState((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderBinding(CleanableSearchBinding HeaderBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoadingState(MutableLiveData<Boolean> ViewModelLoadingState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear happen under one lock, so a change that arrives later sets fresh bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModel = 0;
        ActivitySearchResults.SearchResultsViewModel viewModel = this.viewModel;
        MutableLiveData<Boolean> viewModelLoadingState = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xe is full rebind, new view model or loadingState changed; a header-only change
            // skips this block.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                updateLiveDataRegistration(1, viewModelLoadingState);


                // For example, loadingState true makes mboundView1 VISIBLE, while false, a null
                // value or no view model makes it GONE.
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState) {
                            // The 0x20 and 0x10 bits mark the branch in the local copy only.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                androidxDatabindingViewDataBindingSafeUnboxViewModel = ((dirtyFlags & 0xeL) != 0) ? (androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState ? View.VISIBLE
                        : View.GONE) : 0;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModel);
        }
        // The header is flushed on every pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the binding variable id of the view model
        if (2 == variableId) {
            // The cast throws ClassCastException for a value of another type, and other ids return
            // false.
            this.viewModel = (ActivitySearchResults.SearchResultsViewModel) variable;
            synchronized (this) {
                // 0x4 falls in the 0xe mask, so the next pass fetches loadingState from the new
                // view model.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
