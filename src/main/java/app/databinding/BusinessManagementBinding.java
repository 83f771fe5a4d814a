/*
 * Binds a management screen whose only live part is a header layout included inside a FrameLayout;
 * the other views are held only as fields of the base class. The view-model variable is accepted
 * but not bound to anything, so executeBindings just clears dirtyFlags and runs the header's own
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to the
 * header as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public class BusinessManagementBinding extends BusinessManagementBindingBase {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 marks a header change and bit 4 a full refresh; the constructor's invalidateAll
     * replaces the initial -1 with 4.
     */
    public long dirtyFlags = -1;
    public final RelativeLayout root;

    static {
        // Eight slots: 0 is the root, 1 the header container, 2 the header included inside slot 1,
        // and 3 to 7 the views found by ID.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(1, new String[]{"header_common_databinding"}, new int[]{2}, new int[]{R.layout.header_common_databinding});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_space, 3);
        viewsWithIds.put(R.id.recyclerView_tabs, 4);
        viewsWithIds.put(R.id.view_blue, 5);
        viewsWithIds.put(R.id.recyclerViewAsViewPager, 6);
        viewsWithIds.put(R.id.frameLayout_container, 7);
    }

    public BusinessManagementBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    private BusinessManagementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which onFieldChange maps to the header.
        super(bindingComponent, root, 1, (FrameLayout) bindings[7], (FrameLayout) bindings[1], (HeaderBarBinding) bindings[2], (RecyclerViewAsViewPager) bindings[6], (RecyclerViewDisabledToScroll) bindings[4], (View) bindings[5], (View) bindings[3]);
        this.headerContainer.setTag(null);
        setContainedBinding(this.header);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable ID 2 is accepted. A value of the wrong type under that ID fails the cast
        // with ClassCastException.
        if (2 != variableId) {
            return false;
        }
        // The variable is not bound to any view here; only its type is checked.
        ActivityBusinessManagement.ViewModel businessViewModel = (ActivityBusinessManagement.ViewModel) variable;
        return true;
    }

    @Override
    public void executeBindings() {
        // No view here depends on the flags, so they are simply cleared before the header runs its
        // pending bindings.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Still reports pending work while the header has any.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((HeaderBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeader(HeaderBarBinding HeaderBarBinding, int fieldId) {
        // Only fieldId 0 sets the header bit; other IDs return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        // Keeps the header's LiveData observation on the same lifecycle owner.
        header.setLifecycleOwner(lifecycle_owner);
    }

}
