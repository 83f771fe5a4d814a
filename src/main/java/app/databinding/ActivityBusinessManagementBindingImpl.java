/*
 * Drives two visibility switches from a view model's LiveData booleans and hosts an included
 * network-error layout as a child binding. The constructor resolves eight view slots with
 * mapBindings, ties in the child and calls invalidateAll. Observer callbacks, setListener and
 * invalidateAll set bits in dirtyFlags under the binding's lock. executeBindings takes and clears
 * those bits, re-reads only the LiveData whose bits are set, applies the visibilities and then
 * runs the child's pending bindings. Bit 0x1 is the error flag, 0x2 the child, 0x4 the empty flag,
 * 0x8 a new view model and 0x10 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public class ActivityBusinessManagementBindingImpl extends BusinessManagementBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(0x8);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The view in slot 2, the frame held as emptyLayout, contains fragment_network_error; its
        // binding goes into slot 3 and reaches the base class as the header.
        sIncludes.setIncludes(0x2, new String[]{"fragment_network_error"}, new int[]{3}, new int[]{R.layout.fragment_network_error});
        sViewsWithIds = new SparseIntArray();
        // Views found only by id fill slots 4 to 7, the ones cast and passed to the base
        // constructor below.
        sViewsWithIds.put(R.id.recyclerView_secondaryTabs, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView_business, 6);
        sViewsWithIds.put(R.id.imageView_emptyPic, 7);
    }

    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout tabsLayout;
    public final android.widget.FrameLayout emptyLayout;
    public long dirtyFlags = -1L;

    public ActivityBusinessManagementBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // Receives the views resolved by mapBindings before the base class is constructed.
    private ActivityBusinessManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, matching local ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3, (LinearTextBinding) bindings[3], (ImageView) bindings[7],
                (RecyclerView) bindings[6], (RecyclerViewDisabledToScroll) bindings[4],
                (SwipeRefreshLayout) bindings[5]);

        final ViewDataBinding header = this.header;
        // Makes the included binding belong to this one; its pending work is then run from this
        // binding's executeBindings.
        if (header != null)
            setContainedBinding(header);

        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        tabsLayout = (RelativeLayout) bindings[1];
        tabsLayout.setTag(null);

        emptyLayout = (FrameLayout) bindings[2];
        emptyLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the bits in one locked step means a change arriving during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final ActivityBusinessManagement.PageViewModel listener = this.listener;
        int emptyLayoutVisibility = 0;
        int tabsLayoutVisibility = 0;

        // 0x1d is the union of the two masks below; 0x19 reacts to the error flag (0x1), a new
        // view model (0x8) or full invalidation (0x10).
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                final LiveData showFragmentNetworkError = (listener != null) ? listener.getShowFragmentNetworkError() : null;
                // Slot 0 observes this LiveData, so a later value change reaches onFieldChange
                // with id 0 and sets bit 0x1.
                updateLiveDataRegistration(0, showFragmentNetworkError);

                // safeUnbox turns null into false, so a missing view model, a missing LiveData or
                // an unset value all hide the layout.
                final boolean isUnboxShowFragmentNetworkError = ViewDataBinding.safeUnbox(
                        (showFragmentNetworkError != null) ? (Boolean) showFragmentNetworkError.getValue() : null);

                if ((dirtyFlags & 0x19L) != 0) {
                    if (isUnboxShowFragmentNetworkError) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                emptyLayoutVisibility = isUnboxShowFragmentNetworkError ? View.VISIBLE : View.GONE;
            }

            // Mask 0x1c is bit 0x4, 0x8 or 0x10: the empty flag changed, the view model was
            // replaced or everything was invalidated.
            if ((dirtyFlags & 0x1cL) != 0) {
                final LiveData isEmptyData = (listener != null) ? listener.isEmptyData() : null;
                updateLiveDataRegistration(0x2, isEmptyData);

                final boolean isUnboxIsEmptyData = ViewDataBinding.safeUnbox(
                        (isEmptyData != null) ? (Boolean) isEmptyData.getValue() : null);

                if ((dirtyFlags & 0x1cL) != 0) {
                    if (isUnboxIsEmptyData) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // The tabs layout is shown only while isEmptyData holds true.
                tabsLayoutVisibility = isUnboxIsEmptyData ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            tabsLayout.setVisibility(tabsLayoutVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            emptyLayout.setVisibility(emptyLayoutVisibility);
        }

        // Runs on every pass so the included layout's own pending changes are applied together
        // with this binding's.
        header.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (header.hasPendingBindings())
            return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x10 lies in both masks, so the next pass recomputes both
            // visibilities.
            dirtyFlags = 0x10;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int field) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowFragmentNetworkError((MutableLiveData<?>) object, field);
            case 1:
                return onChangeHeader((LinearTextBinding) object, field);
            case 0x2:
                return onChangeViewModelIsEmptyData((MutableLiveData<?>) object, field);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (0x2 == variableId) {
            setListener((ActivityBusinessManagement.PageViewModel) variable);
            return variableSet;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setListener(ActivityBusinessManagement.PageViewModel viewModel) {
        this.listener = viewModel;
        synchronized (this) {
            // Bit 0x8 is in both masks, so the next pass reads and re-registers both LiveData of
            // the new view model.
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(0x2);
        requestRebind();
    }

    /**
     * Field 0 is reported for a whole-value change; returning true tells the library to schedule a
     * rebind, and any other field is ignored.
     */
    private boolean onChangeViewModelShowFragmentNetworkError(MutableLiveData<?> showFragmentNetworkError, int field) {
        switch (field) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeHeader(LinearTextBinding header, int field) {
        switch (field) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsEmptyData(MutableLiveData<?> isEmptyData, int field) {
        switch (field) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            default:
                return false;
        }
    }
}
