/*
 * Binds a layout made only of a RelativeLayout root and a RecyclerView, and binds no data.
 * setVariable accepts variable id 2 but keeps nothing, and executeBindings only clears the dirty
 * flags. invalidateAll still requests a rebind, so hasPendingBindings reports true until the first
 * pass clears mDirtyFlags.
 */
package app.databinding;

import androidx.lifecycle.AndroidViewModel;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvefen.ddstudy.R;

public class EducationAttainmentsBinding3 extends RecyclerPagerBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_educationAttainments, 1);
    }

    public EducationAttainmentsBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root layout and index 1 the recycler found by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private EducationAttainmentsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );

        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value only marks the binding as pending; no view depends on it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound in this layout; only the flags are cleared
        synchronized (this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet;
        if (2 == variableId) {
            // the value is only type-checked, this layout does not bind it
            AndroidViewModel model = (AndroidViewModel) variableValue;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable AndroidViewModel model) {
    }

    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
