/*
 * Wraps a frame container with an included header layout and keeps the two bindings in step.
 * Invalidation, pending-binding checks, execution and the lifecycle owner are all passed on to the
 * header's HeaderBarBinding, held in content. This layout binds no values of its own, so its
 * dirtyFlags only record that a pass is needed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBindingPhone;

public class BindingPhoneBinding3 extends FrameContainerBinding2 {

    /**
     * Describes the one include under the root (index 0): the header layout is inflated into slot
     * 1 of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sIdToViewMap;

    static {
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{1}, new int[]{R.layout.header_common_databinding});
        sIdToViewMap = new SparseIntArray();
        sIdToViewMap.put(R.id.frame_binding_phone, 2);
    }

    // dirty flag
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;

    public BindingPhoneBinding3(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the root, 1 the included header binding, 2 the frame found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sIdToViewMap));
    }

    private BindingPhoneBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (HeaderBarBinding) bindings[1]);
        // Links the header as a child binding, so rebind requests from the header are run through
        // this binding.
        if (content != null) {
            setContainedBinding(content);
        }
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidating this binding also invalidates the header, so one call refreshes both.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending work here, even when this binding's own
        // flags are clear.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // the variable is only type-checked, this layout does not bind it
            ActivityBindingPhone.BindingViewModel handler = (ActivityBindingPhone.BindingViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContent((HeaderBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContent(HeaderBarBinding object, int fieldId) {
        // Any change reported by the header sets 0x1 and requests a rebind, which then runs the
        // header's bindings.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // No views are bound here, so the flags are simply cleared; executeBindingsOn runs the
        // header's pending bindings inside this pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(content);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The header gets the same lifecycle owner, so any LiveData it observes follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }
}
