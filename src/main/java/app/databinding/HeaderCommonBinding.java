/*
 * Binds a layout holding a single root view, with no bound expressions and no observed fields. Its
 * dirty flags only drive the initial bind, which has nothing to update.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.group.SplashViewModel;

import com.welvefen.ddstudy.R;


public class HeaderCommonBinding extends EmptyLayoutBinding {
    public final View headerView;

    public long mDirtyFlags = -1L;

    public HeaderCommonBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, the root, with no includes and no views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private HeaderCommonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.headerView = (View) bindings[0];
        this.headerView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Marks everything dirty so the first executeBindings() pass runs; no other bit is set anywhere
                // in this class.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Accepting variable 2 lets setVariable return true. A value of another type fails the
            // cast with a ClassCastException.
            if (2 == variableId) {
                // only type-checked; nothing in this layout is bound to it
                SplashViewModel item = (SplashViewModel) variable;
            }
            else {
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
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings return false after the first pass.
            mDirtyFlags = 0;
        }
    }
}
