/*
 * Binds a search screen made of an included header_search layout and a FrameLayout that holds the
 * search content. The binding evaluates no expressions: it tracks dirty bits, and each rebind
 * clears them and runs the included binding's pending bindings. Invalidation, pending checks and
 * the lifecycle owner are passed on to the included binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivitySearch;

public class SearchBinding extends PlaceholderLayoutBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots: header_search is included under the root at slot 1, and the fragment_search
        // container is mapped to slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                            new String[] {"header_search"},
                            new int[] {1},
                            new int[] {com.welvefen.ddstudy.R.layout.header_search});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.fragment_search, 2);
    }

    // views
    public final android.widget.RelativeLayout searchRoot;

    /**
     * Dirty bits: 0x1 included search binding changed, 0x4 full rebind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included search binding (id 0), handled by onChangeSearch.
        super(bindingComponent, root, 1,
                (android.widget.FrameLayout) bindings[2], (app.databinding.CleanableSearchBinding) bindings[1]);
        if (this.placeholder != null) {
            setContainedBinding(this.placeholder);
        }

        this.searchRoot = (android.widget.RelativeLayout) bindings[0];
        this.searchRoot.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    // includes can be invalidated
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set; executeBindings never tests individual bits.
            mDirtyFlags = 4;
        }
        placeholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is reported as set; a value of another type fails the cast with ClassCastException,
        // while null passes.
        if (2 == variableId) {
            // the value is only type-checked; this layout keeps no view model
            ActivitySearch.SearchViewModel viewModel = (ActivitySearch.SearchViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        placeholder.setLifecycleOwner(lifecycleOwner);
    }

    // on dirty Change
    @Override
    public boolean onFieldChange(int localFieldId, Object _object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearch((app.databinding.CleanableSearchBinding) _object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearch(CleanableSearchBinding searchBinding, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the include dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    // execute bindings
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }

        // Runs on every rebind so changes inside the include are applied.
        placeholder.executePendingBindings();
    }
}
