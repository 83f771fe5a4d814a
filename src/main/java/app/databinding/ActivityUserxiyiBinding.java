/*
 * Binds activity_userxiyi, a root that holds an included title bar and a web view, with no
 * expressions of its own. The constructor maps the three tagged views, hands the header binding
 * and the web view to the superclass, and adopts the header as a contained binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all reach the header through
 * included(), so the header rebinds within this binding's pass.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.welvefen.ddstudy.R;

/**
 * Binding of activity_userxiyi: the title bar over a web view; no expressions besides the title bar.
 */
public class ActivityUserxiyiBinding extends WebContentBinding {
    /**
     * Slot 0, the root, includes header_common_databinding at binding index 1; the array of 3
     * covers the root, the header and the web view.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    static {
        INCLUDES.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{1}, new int[]{R.layout.header_common_databinding});
    }

    /**
     * Starts with every bit set, so the binding counts as pending until its first pass.
     */
    private long dirtyFlags = -1L;

    public ActivityUserxiyiBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, null));
    }

    private ActivityUserxiyiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1; index 1 is the included header and index 2 the web view, in the
        // same order as the INCLUDES table.
        super(bindingComponent, root, 1, (HeaderBarBinding) bindings[1], (WebView) bindings[2]);
        setContainedBinding((ViewDataBinding) bindings[1]);
        ((View) bindings[2]).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The included bindings, in slot order. */
    private ViewDataBinding[] included() {
        return new ViewDataBinding[]{headerBinding};
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) marks a full rebind; bit 0 is kept for the single local field.
            dirtyFlags = 2L;
        }
        for (ViewDataBinding binding : included()) {
            binding.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        for (ViewDataBinding binding : included()) {
            if (binding.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted, and its value is dropped because no expression here
        // reads it.
        if (variableId != 2) {
            return false;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        for (ViewDataBinding binding : included()) {
            binding.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // For example, a change in local field 0 sets bit 0, value 1.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is this binding's whole work; the header's pending bindings then
            // run in the loop below.
            dirtyFlags = 0;
        }
        for (ViewDataBinding binding : included()) {
            executeBindingsOn(binding);
        }
    }
}
