/*
 * Binds a layout whose only bound view is its FrameLayout root and which has no binding
 * expressions. Variable 2 is accepted but not kept, executeBindings only clears the dirty flags,
 * and no view is ever changed.
 */
package app.databinding;

import androidx.databinding.BaseObservable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrameBinding extends app.databinding.PlainBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FrameBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the size of the bindings array, which holds only the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private FrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot is declared, but nothing in this class registers an object in it.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // The value is cast, so a non-BaseObservable throws ClassCastException, and is then
            // dropped; true is still returned.
            BaseObservable handler = (BaseObservable) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot; any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        BaseObservable handler = (BaseObservable) object;
        // field id 0 stands for any property of the handler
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
        synchronized(this) {
            // Clearing is the whole pass: there are no values to compute, so hasPendingBindings
            // turns false after the first run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
