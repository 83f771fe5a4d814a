/*
 * Shows or hides one layout on the group share screen from the view model's emptyState LiveData,
 * and keeps the included header binding in step. setVariable and onFieldChange set bits in
 * mDirtyFlags. executeBindings takes and clears those bits, re-reads and re-observes emptyState
 * when a matching bit is set, and applies the visibility to mboundView1. The header binding is
 * invalidated, given the lifecycle owner and flushed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityGroupShare;

public class GroupShareBinding2 extends GroupShareBinding {

    /**
     * Five binding slots: the root in slot 0 includes header_common_databinding in slot 2, and the
     * empty-state picture and the list take slots 3 and 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"header_common_databinding"},
                new int[]{2},
                new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView_emptyPic, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public final RelativeLayout mboundView0;
    public final RelativeLayout mboundView1;
    /**
     * Bits: 0x1 header, 0x2 emptyState, 0x4 view model set, 0x8 full rebind. invalidateAll in the
     * constructor replaces the -1 start value.
     */
    public long mDirtyFlags = -1L;

    public GroupShareBinding2(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        // mapBindings fills a five-entry array from the inflated tree, which the private
        // constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GroupShareBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2, (HeaderBarBinding) bindings[2], (ImageView) bindings[3],
                (RecyclerView) bindings[4]);
        // Links the included header binding to this one as a child.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone triggers a full pass because the 0xe mask contains it.
            this.mDirtyFlags = 8;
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
        // Id 1 is the emptyState LiveData registered in executeBindings; id 0 is the header.
        // Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBinding((HeaderBarBinding) object, fieldId);
            case 1:
                return onChangeViewModelEmptyState((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderBinding(HeaderBarBinding HeaderBinding, int fieldId) {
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

    private boolean onChangeViewModelEmptyState(MutableLiveData<Boolean> ViewModelEmptyState, int fieldId) {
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
        ActivityGroupShare.ShareViewModel viewModel = this.viewModel;
        MutableLiveData<Boolean> viewModelEmptyState = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyState = false;

        // The inner 0xe test excludes the header's 0x1, so a header-only change skips the view
        // model and only flushes the header.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelEmptyState = viewModel.getEmptyState();
                }
                // Id 1 must match case 1 in onFieldChange. If they differ, emptyState updates go
                // to the wrong viewModel.
                updateLiveDataRegistration(1, viewModelEmptyState);


                // For example, emptyState true gives VISIBLE, while false, a null value or no view
                // model gives GONE.
                androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyState = ViewDataBinding.safeUnbox(viewModelEmptyState != null ? viewModelEmptyState.getValue() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyState) {
                            // The 0x20 and 0x10 bits mark the branch in the local copy only.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                androidxDatabindingViewDataBindingSafeUnboxViewModel = ((dirtyFlags & 0xeL) != 0) ? (androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyState ? View.VISIBLE
                        : View.GONE) : 0;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Applied under the same 0xe mask that computed the value, so the 0 default is never
            // used.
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
            // The cast throws ClassCastException for a value of another type.
            this.viewModel = (ActivityGroupShare.ShareViewModel) variable;
            synchronized (this) {
                // 0x4 falls in the 0xe mask, so the next pass fetches emptyState from the new view
                // model.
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
