package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.BaseObservable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.R;

public class FrameLayoutBinding2 extends EmptyBinding2 {

    /**
     * Starts at -1 so every bit reads as set until the constructor's invalidateAll() narrows it to 2; hasPendingBindings()
     * therefore reports pending work from construction onward.
     */
    public long dirtyFlags = -1;
    public final FrameLayout container;

    /**
     * Builds a binding over a root with exactly one mapped view, the container at index 0, and no
     * included layouts or id-only views.
     */
    public FrameLayoutBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.container = (FrameLayout) bindings[0];
        // Clearing the tag keeps this view from being mapped again as a binding target.
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() must run after the container and root tag are set, because it schedules a rebind
        // through requestRebind().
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, dropping bit 0x1 if it was set before.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((BaseObservable) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(BaseObservable Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Marks only that the item changed; executeBindings() later clears this bit without reading it.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is accepted; any other id returns false so the caller can report it as
        // unknown.
        if (2 == variableId) {
            // the item is only type-checked; this layout binds nothing from it
            BaseObservable item = (BaseObservable) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
