/*
 * Holds a single RecyclerViewDisabledToScroll as the root of the layout and binds nothing to it.
 * The dirty flags only record whether a pass was requested, and executeBindings just clears them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public class BusinessManagementBinding6 extends RecyclerViewDisabledBinding {

    public long dirtyFlags = -1L;

    public BusinessManagementBinding6(DataBindingComponent dataBindingComponent, View view) {
        // With a one-slot array and no id map, slot 0 is the root view itself, which is also the
        // recycler view passed to the superclass.
        super(dataBindingComponent, view, 0, (RecyclerViewDisabledToScroll) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 only marks a pending pass; executeBindings clears it without touching any view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // the variable is only type-checked, this layout does not bind it
            ActivityBusinessManagement.BusinessConditionsDialogViewModel dialog = (ActivityBusinessManagement.BusinessConditionsDialogViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change can call for a rebind.
        return false;
    }
}
