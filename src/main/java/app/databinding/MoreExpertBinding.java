/*
 * Binds a layout whose LinearLayout root holds an included header bar and a RecyclerView, and the
 * header is the only data-bound part. The constructor maps the inflated views into a three-slot
 * array and passes the header binding and the list to the superclass. It then forces a first bind.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * header, so it is invalidated, checked, given the same owner and bound along with this binding.
 * mDirtyFlags is only changed while holding this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welvefen.ddstudy.android.activity.ActivityMoreExpert;

public class MoreExpertBinding extends RecyclerListBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and it includes the header layout into slot 1. The total of 3 passed
        // to mapBindings leaves room for the RecyclerView in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{1}, new int[]{com.welvefen.ddstudy.R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.recycler_more_expert, 2);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    // dirty flags
    public long mDirtyFlags = -1L;

    public MoreExpertBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MoreExpertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. Its single slot, 0, is the one
        // onFieldChange maps to the header.
        super(bindingComponent, root, 1
            , (HeaderBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Makes this binding the header's container, so the header's rebind requests are routed
        // here and its bind runs from executeBindingsOn below.
        super.setContainedBinding(this.titleBarLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(com.welvefen.ddstudy.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit and 0x1 marks a header change. executeBindings
                // clears both without testing either one.
                mDirtyFlags = 0x4L;
        }
        titleBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for variable id 2 and false for any other id, which tells the caller whether
     * the variable belongs to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            ActivityMoreExpert.ExpertViewModel viewModel = (ActivityMoreExpert.ExpertViewModel) variable;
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
                return onChangeHeaderBinding((HeaderBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(HeaderBarBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarLayout);
    }
}
