/*
 * Binds the question list screen to a QuestionListViewModel. One Boolean LiveData decides whether
 * contentLayout is shown, and one click listener on imageView forwards the clicked view's id to
 * the view model. The dirty bits are 0x1 for the header, 0x2 for the LiveData, 0x4 for a new view
 * model and 0x8 for a full refresh. The change handlers, setVariable and invalidateAll set these
 * bits, and executeBindings consumes them before running the included header's bindings.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityQuestionList;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager;

import app.ui.click.PositionClickListener;

public class ActivityQuestionListBinding extends QuestionListBinding implements PositionClickListener.ClickHandler {

    /**
     * Six slots: the root at 0, imageView at 1, contentLayout at 2, the header include at 3, and
     * the two recycler views found by id at 4 and 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    /**
     * The constructor's invalidateAll call replaces this with 0x8 before the first pass.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final View.OnClickListener tabClickListener;

    static {
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{3}, new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_tabs, 4);
        sViewsWithIds.put(R.id.recyclerViewAsViewPager, 5);
    }

    public ActivityQuestionListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityQuestionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the header (id 0) and the show-empty
        // LiveData (id 1).
        super(bindingComponent, root, 2
                , (HeaderBarBinding) bindings[3]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[2]
                , (RecyclerViewAsViewPager) bindings[5]
                , (RecyclerView) bindings[4]
        );
        // the included header binding keeps a reference to this binding
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        this.imageView.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.tabClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        boolean viewModelJavaLangObjectNull = false;
        final ActivityQuestionList.QuestionListViewModel mViewModel = ActivityQuestionListBinding.this.mViewModel;
        viewModelJavaLangObjectNull = (mViewModel) != (null);
        if (viewModelJavaLangObjectNull && view != null) {
            view.getId();
            mViewModel.onClick(view.getId());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final ActivityQuestionList.QuestionListViewModel mViewModel = ActivityQuestionListBinding.this.mViewModel;
        // mViewModel.getShowEmpty().getValue() ? View.VISIBLE : View.GONE
        int viewModelNullViewGONEViewVISIBLE = 0;
        // unbox(mViewModel.getShowEmpty().getValue())
        boolean viewModelShowEmptyGetValueUnbox;

        // 0xe covers the LiveData bit, the view-model bit and the refresh bit, so a change to the
        // header alone skips this read.
        if ((dirtyFlags & 0xeL) != 0L) {
            LiveData viewModelShowEmpty = mViewModel != null ? mViewModel.getShowEmpty() : null;
            updateLiveDataRegistration(1, viewModelShowEmpty);
            // A null view model, a null LiveData or a null value unboxes to false. True makes
            // contentLayout VISIBLE and false makes it GONE.
            viewModelShowEmptyGetValueUnbox = ViewDataBinding.safeUnbox(
                    viewModelShowEmpty != null ? (Boolean) viewModelShowEmpty.getValue() : null);

            if ((dirtyFlags & 0xeL) != 0L) {
                if (viewModelShowEmptyGetValueUnbox) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            viewModelNullViewGONEViewVISIBLE = viewModelShowEmptyGetValueUnbox ? View.VISIBLE : View.GONE;
        }
        // The listener never changes, so it is attached only on a full refresh (0x8).
        if ((dirtyFlags & 0x8L) != 0L) {
            this.imageView.setOnClickListener(this.tabClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            this.contentLayout.setVisibility(viewModelNullViewGONEViewVISIBLE);
        }
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8, which lies inside both masks tested in executeBindings, so the next
            // pass both attaches the listener and reads the LiveData.
            mDirtyFlags = 0x8L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (2 == variableId) {
            mViewModel = (ActivityQuestionList.QuestionListViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBinding((HeaderBarBinding) object, fieldId);
            case 1:
                return onChangeViewModelShowEmpty((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * No mask in executeBindings tests bit 0x1. The bit keeps hasPendingBindings true until the
     * next pass, which always executes the header's bindings.
     */
    private boolean onChangeHeaderBinding(HeaderBarBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowEmpty(MutableLiveData viewModelShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
