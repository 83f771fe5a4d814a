/*
 * Concrete binding for the search screen. mapBindings fills six slots from the layout, the
 * constructor hands them to SearchListBinding, and dirtyFlags records what executeBindings must
 * redo: bit 1 marks a new handler and bit 2 a full rebind. Only a full rebind installs the text
 * watcher, whose callback pushes each edit into the current handler's keywordState. The included
 * header is invalidated, given the lifecycle owner and executed together with this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityForwardContactsSearch;

/**
 * Binding of activity_forward_contacts_search: title bar, search input and the result list; the view model is kept as the handler.
 */
public class ActivityForwardContactsSearchBinding extends SearchListBinding {
    /**
     * Slot 0 is the root. Its included header_common_databinding lands in slot 2, which the
     * constructor casts to HeaderBarBinding.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    static {
        INCLUDES.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{2}, new int[]{R.layout.header_common_databinding});
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll then replaces the value with 2.
     */
    private long dirtyFlags = -1L;

    /** The search box's text goes to the handler's keywordState, which the search key's action reads. */
    private final InverseBindingListener keywordCallback = () -> {
        // The handler is read at each edit, so a handler set later is used without reinstalling
        // the watcher. If no handler is set, the text is dropped.
        ActivityForwardContactsSearch.SearchViewModel handler = mHandler;
        if (handler != null) handler.keywordState.setValue(TextViewBindingAdapter.getTextString(searchInput));
    };

    public ActivityForwardContactsSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, null));
    }

    private ActivityForwardContactsSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (EditText) bindings[1], (HeaderBarBinding) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (RecyclerView) bindings[5]);
        ((View) bindings[1]).setTag(null);
        // This makes this binding the header's container, so the header's rebind requests go
        // through this one.
        setContainedBinding((ViewDataBinding) bindings[2]);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The included bindings, in slot order. */
    private ViewDataBinding[] included() {
        return new ViewDataBinding[]{header};
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Any id other than 2 is refused. A value of the wrong type for id 2 throws
        // ClassCastException.
        if (variableId != 2) {
            return false;
        }
        mHandler = (ActivityForwardContactsSearch.SearchViewModel) variable;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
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
            // Only whole-object changes (fieldId 0) count, and the local field id picks the bit:
            // field 0 sets bit 1.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change during binding sets
            // fresh bits for another pass.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((dirty & 2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, keywordCallback);
        }
        for (ViewDataBinding binding : included()) {
            executeBindingsOn(binding);
        }
    }
}
