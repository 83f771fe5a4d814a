/*
 * Binds a welcome-pages layout of a guideline, a pager-style RecyclerView and a dots RecyclerView
 * inside a ConstraintLayout, with no values bound to any of them. There are no included layouts
 * and no local fields, so onFieldChange always returns false. executeBindings only clears the flag
 * that invalidateAll sets, so a bind leaves the views as they were inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityWelcomePages;

public class WelcomePagesBinding3 extends ViewPagerBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map the three plain views to slots 1 to 3, and slot 0 is the root, which is why
        // mapBindings is asked for 4.
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.guideline, 1);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.recyclerViewAsViewPager, 2);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.recyclerView_dots, 3);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;

    public WelcomePagesBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private WelcomePagesBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so this binding has no slots for observers.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        root.setTag(com.welvefen.ddstudy.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag set. hasPendingBindings reports true from here until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for id 2 and false for any other id, which tells the caller whether the
        // variable belongs to this layout.
        if (2 == variableId) {
            ActivityWelcomePages.WelcomeViewModel viewModel = (ActivityWelcomePages.WelcomeViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
