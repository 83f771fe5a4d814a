/*
 * Binds a layout whose single mapped view is a FrameLayout and updates no view: executeBindings
 * only clears dirtyFlags. setVariable accepts id 2 without storing it, and onFieldChange marks bit
 * 0x1 only for slot 0.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.R;

public class FrameContainerBinding extends FrameBindingBase {
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 2, so
     * hasPendingBindings reports true until the first executeBindings.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout frameContainer;

    /**
     * Only slot 0 with field id 0 sets a bit and returns true; any other slot or field id returns
     * false.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                final BaseObservable state = (BaseObservable)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }
    
    /**
     * No view is touched; clearing the flags is what turns hasPendingBindings false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    /**
     * Returns true for id 2 and false otherwise. A non-null value that is not a BaseObservable
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean state = true;
        if (2 == n) {
            final BaseObservable observable = (BaseObservable)o;
        }
        else {
            state = false;
        }
        return state;
    }
    
    public FrameContainerBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Only one view is mapped, at index 0, so no id map is needed.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null));
    }

    private FrameContainerBinding(final DataBindingComponent dataBindingComponent, final View view, Object[] n) {
        // 1 is the number of observable slots, matching the single case in onFieldChange.
        super(dataBindingComponent, view, 1);
        this.frameContainer = (FrameLayout)n[0];
        this.frameContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
}
