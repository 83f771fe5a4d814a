/*
 * Binds the list of a user's articles. The handler's show-empty-view LiveData sets the empty
 * placeholder's visibility, and the included header toolbar is kept in step. Bits in mDirtyFlags:
 * 0x1 toolbar, 0x2 the show-empty LiveData, 0x4 a new view model, and 0x8 a full invalidate.
 * executeBindings takes the flags under the lock, re-registers and reads the LiveData when any of
 * 0x2, 0x4 or 0x8 is set, sets the placeholder's visibility, and then runs the toolbar binding.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityArticlesOfAnUser;

public class ArticlesOfUserBinding2 extends ArticlesOfUserBinding {

    /**
     * Layout index 0 includes header_common_databinding, and mapBindings places its binding in
     * slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout emptyContainer;
    public final RelativeLayout mContainer;
    // goes from dirty to clean
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{2}, new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        // recyclerView has an id but no expression; it lands in slot 3. Slot 0 is mContainer and
        // slot 1 is emptyContainer.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public ArticlesOfUserBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ArticlesOfUserBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: slot 0 observes the toolbar and slot 1 the show-empty
        // LiveData, matching onFieldChange.
        super(bindingComponent, root, 2, (HeaderBarBinding) bindings[2], (RecyclerView) bindings[3]);
        // link the included header binding back to this binding
        ViewDataBinding toolbar = this.toolbar;
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        // mContainer and emptyContainer are held in this class rather than the base;
        // emptyContainer is the only view whose state this binding writes.
        this.mContainer = (RelativeLayout) bindings[0];
        this.mContainer.setTag(null);
        this.emptyContainer = (LinearLayout) bindings[1];
        this.emptyContainer.setTag(null);
        // Tags the root so this binding can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside the 0xe mask, so the first pass always reads the LiveData and sets
            // the visibility.
            mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Id 2 is the view model variable; other ids return false.
        if (2 == variableId) {
            // Goes through setViewModel so both paths mark 0x4 and notify.
            setViewModel((ActivityArticlesOfAnUser.ArticlesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ActivityArticlesOfAnUser.ArticlesViewModel Handler) {
        this.handler = Handler;
        synchronized (this) {
            // 0x4 is inside 0xe, so replacing the view model re-registers slot 1 on the new
            // model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((HeaderBarBinding) object, fieldId);
            case 1:
                return onChangeHandlerShowEmptyView((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * 0x1 lies outside 0xe, so a toolbar change only causes executeBindingsOn(toolbar) to run
     * again.
     */
    private boolean onChangeToolbar(HeaderBarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHandlerShowEmptyView(MutableLiveData HandlerShowEmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taken and cleared under the lock so bits set during the pass trigger another rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowEmpty__0__1_java_lang_Boolean_emptyContainerVISIBLEEmptyContainerGONE = 0;
        boolean viewModelShowEmpty = false;
        LiveData viewModelShowEmptyView = null;
        ActivityArticlesOfAnUser.ArticlesViewModel handler = this.handler;

        // 0xe covers the show-empty value, a new view model or a full invalidate.
        if ((dirtyFlags & 0xeL) != 0) {

                    // read handler.getShowEmptyView()
                    if (handler != null) {
                        viewModelShowEmptyView = handler.getShowEmptyView();
                    }
                    // Slot 1 must match case 1 in onFieldChange; with no view model the slot stops
                    // observing.
                    updateLiveDataRegistration(1, viewModelShowEmptyView);

                // read ViewDataBinding.safeUnbox(handler.getShowEmptyView().getValue())
                viewModelShowEmpty = ViewDataBinding.safeUnbox(viewModelShowEmptyView != null ? (Boolean) viewModelShowEmptyView.getValue() : null);
            // Here a null value or null view model unboxes to false, so the empty container
            // becomes GONE; true makes it VISIBLE.
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelShowEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read ViewDataBinding.safeUnbox(handler.getShowEmptyView().getValue()) ? VISIBLE :  GONE
            viewModelShowEmpty__0__1_java_lang_Boolean_emptyContainerVISIBLEEmptyContainerGONE = ((viewModelShowEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Only the placeholder's visibility is bound; the recycler view's visibility is left
            // untouched.
            this.emptyContainer.setVisibility(viewModelShowEmpty__0__1_java_lang_Boolean_emptyContainerVISIBLEEmptyContainerGONE);
        }
        // The included header is brought up to date on every pass, including passes caused by 0x1.
        executeBindingsOn(toolbar);

    }
}
