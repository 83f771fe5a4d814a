/*
 * Binds a layout whose only bound view is its root LinearLayout. It accepts an item variable but
 * keeps nothing from it, so a binding pass does no more than clear the dirty bits.
 */
package app.databinding;

import androidx.databinding.BaseObservable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.R;

public class EmptyLayoutBinding2 extends BaseDataBinding {

    // dirty bits: 0x1 item, 0x2 all
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public EmptyLayoutBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private EmptyLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = ((LinearLayout)(bindings[0]));
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on a value, so clearing the bits under the lock is the whole pass.
            // After it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // the item is not bound to any view
            BaseObservable item = (BaseObservable) variable;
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
                return onChangeItem((BaseObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(BaseObservable Item, int fieldId) {
        // Bit 0x1 is set only for a whole-object change. executeBindings clears it without reading
        // it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized (this) {
                // The all bit replaces the -1 set when the field was declared.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
