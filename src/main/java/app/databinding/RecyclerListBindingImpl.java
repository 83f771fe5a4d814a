/*
 * Binds a layout whose only view is a RecyclerView, exposed to callers as list, with no bound
 * expressions. The constructor maps that view, registers this object on the root and invalidates.
 * executeBindings has nothing to push, so it only clears the dirty flags, and hasPendingBindings
 * is false after the first pass.
 */
package app.databinding;

import android.view.View;

import app.ui.callbacks2.ImagePreviewActivity2;

import com.welvefen.ddstudy.R;

public class RecyclerListBindingImpl extends RecyclerListBinding3 {

    // dirty flags, -1 until the first invalidateAll()
    public long mDirtyFlags = -1L;

    public RecyclerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings scans the root for one tagged view. Slot 0 is the RecyclerView, and there
        // are no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private RecyclerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.list.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 2 holds the view model; this layout only checks its type
        if (2 == variableId) {
            ImagePreviewActivity2.MoreDialogViewModel viewModel = (ImagePreviewActivity2.MoreDialogViewModel) variable;
        }
        else {
            // Any id other than 2 returns false. Id 2 with a value of another type throws
            // ClassCastException from the cast above.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
