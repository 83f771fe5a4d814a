/*
 * Binds a screen whose only bound content is the shared header above a fragment container, with no
 * expressions of its own. executeBindings just clears the local bits and runs the header's
 * bindings. invalidateAll, the header's field-change handler and setLifecycleOwner therefore serve
 * only to keep the included header current.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityInvitationToAnswer.InvitationViewModel;

public class InvitationToAnswerBindingImpl extends IncludeFrameBinding  {

    /**
     * The root includes the header at index 1, and the fragment container is found by id at index
     * 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{1}, new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_invitation_to_answer, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    public InvitationToAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InvitationToAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is a single observable field: the header at local field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2], (app.databinding.HeaderBarBinding) bindings[1]
            );
        setContainedBinding(this.toolbarBinding);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so hasPendingBindings reports true until the first pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 returns true, so callers treat the variable as accepted, but nothing is stored and
        // no rebind is scheduled. Any other id returns false.
        boolean variableSet = true;
        if (2 == variableId) {
            // the handler is not used by any binding expression
            InvitationViewModel handler = (InvitationViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((app.databinding.HeaderBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(app.databinding.HeaderBarBinding ToolbarBinding, int fieldId) {
        // Only a whole-object change (fieldId 0) sets bit 0x1 and returns true, which schedules a
        // pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are cleared and otherwise unused. Clearing them is what lets hasPendingBindings
        // depend only on the header afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
