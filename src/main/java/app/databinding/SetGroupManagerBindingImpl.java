/*
 * Binds a list screen with a blur overlay and the shared header, with no expressions of its own:
 * executeBindings only clears bits and runs the header's bindings. The SetGroupManagerViewModel
 * variable is accepted under id 2 but drives nothing here. The header's invalidation, lifecycle
 * owner and field changes are all this class forwards.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivitySetGroupManager.SetGroupManagerViewModel;

public class SetGroupManagerBindingImpl extends ActivityBlurredListBinding  {

    /**
     * The header is included at slot 1. The member RecyclerView (slot 2) and the BlurView (slot 3)
     * are found by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{1}, new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_members, 2);
        sViewsWithIds.put(R.id.blurView, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public SetGroupManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SetGroupManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, the header at local field 0. super receives the BlurView, the
        // header and the RecyclerView in that order.
        super(bindingComponent, root, 1
            , (eightbitlab.com.blurview.BlurView) bindings[3], (app.databinding.HeaderBarBinding) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x4, so hasPendingBindings is true until the first pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for id 2 without storing the value or scheduling a rebind; any other id
        // returns false.
        if (2 == variableId) {
            // the handler is not used by any binding expression
            SetGroupManagerViewModel handler = (SetGroupManagerViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to the header, whose LiveData needs it to observe.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((app.databinding.HeaderBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(app.databinding.HeaderBarBinding ToolbarBinding, int fieldId) {
        // Only a whole-object change (fieldId 0) sets bit 0x1 and returns true, which schedules a
        // pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clears the bits under the lock; nothing else reads them, so afterwards
        // hasPendingBindings depends only on the header.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
