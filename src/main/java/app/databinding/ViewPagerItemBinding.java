/*
 * Binds a layout whose only mapped view is a RecyclerViewAsViewPager. It keeps the same dirty-flag
 * bookkeeping as the other bindings, with bit 1 for observation slot 0 and bit 2 for a full
 * rebind, but has no expressions to evaluate.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager;

import app.ui.contact.ListViewModel;

public class ViewPagerItemBinding extends ViewPagerBinding2 {
    public long dirtyFlags;

    public ViewPagerItemBinding(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings maps one view, at index 0, which is the recycler view.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 1, null, null));
    }

    private ViewPagerItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 1 is the single observation slot, id 0, that onFieldChange() handles.
        super(dataBindingComponent, view, 1, (RecyclerViewAsViewPager) objArr[0]);
        this.dirtyFlags = -1L;
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Marks every binding as dirty so the next pass rebinds all views
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full rebind bit. Setting it makes hasPendingBindings() true until the
            // next pass.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with fieldId 0 counts as a change and sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        ListViewModel listViewModel = (ListViewModel) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 2 is accepted and reported as applied. The cast throws ClassCastException
        // for a value that is not a ListViewModel.
        if (2 != variableId) {
            return false;
        }
        ListViewModel listViewModel = (ListViewModel) variable;
        return true;
    }

    @Override
    public void setData(ListViewModel viewModel) {
    }

    @Override
    public void executeBindings() {
        // With no bound expressions, the bind pass only clears the flags so hasPendingBindings() reports no pending
        // work.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
