/*
 * Concrete binding for the choose-experts screen that wires an included common header and two
 * recycler views into the RecyclerBinding base. The static tables tell mapBindings where each view
 * lands in the bindings array, and the constructor casts those slots into the base fields. Dirty
 * flags track header changes and full invalidations. executeBindings has nothing of its own to
 * write and only flushes the header binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityChooseExpertsToConsult;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public class ChooseExpertsBinding3 extends RecyclerBinding {
    /**
     * Four slots: the root layout includes header_common_databinding, which lands in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots, rv_experts to 2 and recyclerView_dots to 3, matching the casts in
     * the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout layoutChooseExperts;
    /**
     * Bit 1 marks a header change and bit 4 a full invalidation; zero means nothing is pending.
     */
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{1},
                new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_experts, 2);
        sViewsWithIds.put(R.id.recyclerView_dots, 3);
    }

    public ChooseExpertsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChooseExpertsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, field 0, which onFieldChange routes to the header.
        super(bindingComponent, root, 1, (HeaderBarBinding) bindings[1],
                (RecyclerViewDisabledToScroll) bindings[3], (RecyclerViewAsViewPager) bindings[2]);
        // Starts with every bit set, then invalidateAll replaces it with 4 so the first
        // executeBindings still runs.
        this.mDirtyFlags = -1;
        setContainedBinding(this.includedBinding);
        this.layoutChooseExperts = (RelativeLayout) bindings[0];
        this.layoutChooseExperts.setTag(null);
        // Tagging the root with this binding lets it be looked up later from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock before the header is asked, so pending work on
            // either side means a rebind is due.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderCommon(
                        (HeaderBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onHeaderCommon(HeaderBarBinding HeaderCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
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
                // The variable is only type-checked; this layout does not bind it
                ActivityChooseExpertsToConsult.ChooseExpertsViewModel view =
                        (ActivityChooseExpertsToConsult.ChooseExpertsViewModel) variable;
                variableSet = true;
                break;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        this.includedBinding.executePendingBindings();
    }
}
