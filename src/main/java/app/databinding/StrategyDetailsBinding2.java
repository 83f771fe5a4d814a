/*
 * Binds a layout with an included header bar and a RecyclerView under a RelativeLayout root, and
 * the header is the only part that executeBindings binds. setVariable accepts only id 2 and hands
 * that value to setStrategy. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all forward to headerBinding, so the header is invalidated, checked, given the
 * lifecycle owner and bound in step with this binding. mDirtyFlags is only changed under this
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welvefen.ddstudy.android.activity.ActivityStrategyDetails;

public class StrategyDetailsBinding2 extends StrategyDetailsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the header included at 1 and the RecyclerView found by id at
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{1}, new int[]{com.welvefen.ddstudy.R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.recyclerView, 2);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootRelativeLayout;
    // dirty flags
    public long mDirtyFlags = -1L;

    public StrategyDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StrategyDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, which onFieldChange maps to the header.
        super(bindingComponent, root, 1
            , (HeaderBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Makes this binding the header's container, so the header's rebind requests are routed
        // here and its bind runs from executeBindingsOn.
        super.setContainedBinding(this.headerBinding);
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        root.setTag(com.welvefen.ddstudy.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit and 0x1 the header-change bit. executeBindings
                // clears both without testing either and binds the header every time.
                mDirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for id 2 and false for any other id, which tells the caller whether the
        // variable belongs to this layout.
        if (2 == variableId) {
            setStrategy((ActivityStrategyDetails.StrategyDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStrategy(@Nullable ActivityStrategyDetails.StrategyDetailsViewModel StrategyDetails) {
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
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
    }
}
