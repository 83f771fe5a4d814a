/*
 * Binds a list screen made of an included header and a RecyclerView. No expressions are evaluated:
 * each rebind clears the dirty bits and runs the header's pending bindings. The view model is
 * neither stored by setVariable nor by setViewModel. Invalidation, pending checks and the
 * lifecycle owner are passed on to the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityStrategyList;

public class StrategyListBinding2 extends StrategyListBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: the header include sits in slot 1 and the RecyclerView is mapped to slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"header_common_databinding"},
                new int[]{1}, new int[]{com.welvefen.ddstudy.R.layout.header_common_databinding});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.recyclerView, 2);
    }

    public final android.widget.RelativeLayout listRoot;

    /**
     * Dirty bits: 0x1 header changed, 0x4 full rebind.
     */
    public long mDirtyFlags = -1;

    public StrategyListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StrategyListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the header (id 0), routed by onFieldChange to onChangeToolbar.
        super(bindingComponent, root, 1,
                (HeaderBarBinding) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]);

        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }

        this.listRoot = (android.widget.RelativeLayout) bindings[0];
        this.listRoot.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is reported as set; a value of another type fails the cast with ClassCastException,
        // while null passes.
        if (2 == variableId) {
            // the value is only type-checked; this layout keeps no view model
            ActivityStrategyList.StrategyViewModel viewModel = (ActivityStrategyList.StrategyViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.welvefen.ddstudy.android.activity.ActivityStrategyList.StrategyViewModel viewModel) {
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((HeaderBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(HeaderBarBinding Toolbar, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the header dirty.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }

        // Runs on every rebind so header changes are applied even though this binding has nothing
        // of its own to bind.
        toolbar.executePendingBindings();
    }
}
