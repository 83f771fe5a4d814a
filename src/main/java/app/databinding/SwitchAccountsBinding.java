/*
 * Binds the switch-accounts screen, whose only bound content is the included header. The swipe
 * list and root layout are just located and handed to the superclass. executeBindings clears the
 * flags and flushes the header, so no change recorded here updates this layout's own views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivitySwitchAccounts;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SwitchAccountsBinding extends SwipeRecyclerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three binding slots: the root in slot 0 includes header_common_databinding in slot 1,
        // and the accounts list takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"header_common_databinding"},
                new int[]{1},
                new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_accounts, 2);
    }

    public final RelativeLayout mboundView0;
    /**
     * Only bits 0x1 (header changed) and 0x4 (full rebind) are ever set, and executeBindings tests
     * neither.
     */
    public long mDirtyFlags = -1L;

    public SwitchAccountsBinding(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SwitchAccountsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the header at id 0.
        super(bindingComponent, root, 1, (HeaderBarBinding) bindings[1], (SwipeRecyclerView) bindings[2]);
        setContainedBinding(this.toolbar);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The header keeps its own flags, so it is invalidated on the next line as well.
            this.mDirtyFlags = 0x4L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean binding still reports pending work while the header has any, because
        // executeBindings flushes it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBinding((HeaderBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderBinding(HeaderBarBinding HeaderBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read, because no view in this layout depends on
        // them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the binding variable id of the view model; the value is only type-checked
        if (2 == variableId) {
            // A value of another type throws ClassCastException. No dirty bit is set and no rebind
            // is requested.
            ActivitySwitchAccounts.SwitchAccountsViewModel viewModel = (ActivitySwitchAccounts.SwitchAccountsViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
