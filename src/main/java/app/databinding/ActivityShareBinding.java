/*
 * Binds the share screen's ConstraintLayout root, which has no binding expressions: the class
 * tracks only a pending mask, and it accepts an ActivityShare.ShareViewModel without using it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityShare;

public class ActivityShareBinding extends ConstraintBinding {
    public long mDirtyFlags = -1L;

    public ActivityShareBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a single slot, the root ConstraintLayout, with no includes and no
        // id-only views; the 0 means there are no observable fields.
        super(bindingComponent, root, 0, (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.root.setTag((java.lang.Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no views to write, so a pass only clears the mask.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a pending pass, and executeBindings clears it.
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // the layout binds nothing from the handler, so the value is only type-checked
            ActivityShare.ShareViewModel handler = (ActivityShare.ShareViewModel) variable;
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
