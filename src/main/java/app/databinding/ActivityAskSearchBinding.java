/*
 * Binds an activity layout whose root linear layout holds an included search header and a frame,
 * using a three-slot view mapping. Rebinding does no view work of its own: it clears its dirty
 * bits and hands execution to the included header binding. It also passes invalidation,
 * pending-binding checks and the lifecycle owner on to that child. The one accepted variable is
 * taken in without reaching any view.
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
import com.welvefen.ddstudy.android.activity.ActivityAskSearch;

public class ActivityAskSearchBinding extends FrameLayoutBinding {

    /**
     * Slot plan for mapBindings: the header_search include lands in slot 1 inside the view at slot
     * 0, and frame_ask_search is looked up by id into slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] { "header_search" }, new int[] { 1 }, new int[] { R.layout.header_search });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_ask_search, 2);
    }

    public ActivityAskSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private ActivityAskSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (FrameLayout) bindings[2],
                (CleanableSearchBinding) bindings[1]
                );
        // Registers the included header as a child binding, so rebind requests coming from the
        // header are routed through this binding.
        setContainedBinding(this.contentBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag only served to locate the view while mapping, so it is cleared once the field
        // holds the view.
        this.rootLayout.setTag(null);
        // Lets this binding be found again later from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContent((CleanableSearchBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Local field 0 is the included header. A change reported with field id 0 sets bit 0x1 so that
     * hasPendingBindings reports work; other ids are ignored.
     */
    private boolean onChangeContent(CleanableSearchBinding Content, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits 0x1 (header changed) and 0x4 (full invalidate) need nothing here beyond clearing,
        // because the only bound content is the header binding.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so 0x4 replaces any earlier bits as the mark of a full
            // rebind. The header is invalidated too, so its views are rebound in the same pass.
            mDirtyFlags = 0x4L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only inside the header still counts, so callers waiting on this binding
        // also wait for the child.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // the view model is accepted but not bound to any view
            ActivityAskSearch.AskSearchViewModel viewModel = (ActivityAskSearch.AskSearchViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }



    // dirty flag
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header, so any lifecycle-aware observation there follows
        // this screen's owner.
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }
}
