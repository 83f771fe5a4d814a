/*
 * Binds a screen whose LinearLayout root includes a shared header layout and holds a frame view,
 * with the header's binding nested inside this one. No data is bound here: setVariable only
 * type-checks the view model, executeBindings clears the bits and runs the header's bindings, and
 * both invalidation and the lifecycle owner are passed down to the header.
 */
package app.databinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBindingEmail;

public class EmailBinding extends FrameHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three binding slots: slot 0, the root, includes the header layout, whose binding lands
        // in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"header_common_databinding"},
                new int[]{1},
                new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        // The frame view is found by its id and lands in slot 2.
        sViewsWithIds.put(R.id.frame_binding_email, 2);
    }

    public final LinearLayout mboundView0;

    public EmailBinding(
            DataBindingComponent bindingComponent,
            View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EmailBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {

        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (HeaderBarBinding) bindings[1]
        );
        if ((this.header != null)) {
            // Marking the header as contained routes its rebind requests through this binding.
            setContainedBinding(this.header);
        }
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // the variable is only type-checked; this layout does not bind it
            ActivityBindingEmail.BindingEmailViewModel viewModel = (ActivityBindingEmail.BindingEmailViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The bits are dropped without being read, since no view here is bound; only the header
        // has work to do.
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own bits are
        // clear.
        if ((this.header.hasPendingBindings())) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. The header is invalidated as well because
            // executeBindings pushes no data into it.
            mDirtyFlags = 0x4L;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    // LiveData listener is notified when the data change
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((HeaderBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(HeaderBarBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 only records a header change; executeBindings clears it without reading
                // it.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its LiveData listeners follow the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
