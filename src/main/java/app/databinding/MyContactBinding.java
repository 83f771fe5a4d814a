/*
 * Binds a contact-list screen whose only bound part is an included header binding. The binding
 * keeps dirty bits of its own but evaluates no expressions, so each rebind just clears them and
 * runs the header's pending bindings. The swipe-refresh layout, contact RecyclerView and quick
 * side bar are only mapped from the layout and handed to the superclass. Invalidation, pending
 * checks and the lifecycle owner are passed on to the header.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityMyContact;

public class MyContactBinding extends ActivityMyContactBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five slots; header_common_databinding is included under the root and its binding sits in
        // slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"header_common_databinding"},
                new int[]{1}, new int[]{com.welvefen.ddstudy.R.layout.header_common_databinding});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.recycler_my_contact, 3);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.quick_side_invitation_contacts_list, 4);
    }

    /**
     * Dirty bits: 0x1 header changed, 0x4 full rebind.
     */
    public long mDirtyFlags = -1L;

    public final android.widget.RelativeLayout contactRoot;

    public MyContactBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MyContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the header (id 0), which onFieldChange routes to
        // onChangeToolbar.
        super(bindingComponent, root, 1,
                (HeaderBarBinding) bindings[1],
                (com.welvefen.ddstudy.view.QuickSideBarView) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]);

        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        this.contactRoot = (android.widget.RelativeLayout) bindings[0];
        this.contactRoot.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the full-rebind bit alone is enough; executeBindings does not test
            // individual bits.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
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
            ActivityMyContact.ContactViewModel viewModel = (ActivityMyContact.ContactViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((HeaderBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(HeaderBarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no own expressions, clearing the bits is the whole job before the header
            // applies its own.
            mDirtyFlags = 0;
        }

        toolbar.executePendingBindings();
    }

}
