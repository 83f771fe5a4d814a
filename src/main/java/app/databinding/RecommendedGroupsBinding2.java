/*
 * Ties one screen to a view model in mItem. The single LiveData it observes, emptyVisible, sets
 * the visibility of mboundView1, and the container's listener ends in onItemClick, which passes
 * the clicked view's id to the model. The blur view, image and recycler view are handed to the
 * base class and not used further here. Observer callbacks and setVariable set bits in
 * mDirtyFlags. executeBindings clears them under the lock, rereads emptyVisible when needed,
 * writes the visibility and flushes the included toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityRecommendedGroups;

import app.viewmodel.group.ContactViewModel;
import app.ui.click.PositionClickListener;

import eightbitlab.com.blurview.BlurView;

/**
 * Binds the recommended-groups screen. The empty-state panel's visibility follows
 * mItem.getEmptyVisible().
 */
public class RecommendedGroupsBinding2 extends RecommendedGroupsBinding implements PositionClickListener.ClickHandler {


    /**
     * The toolbar is included inside the view at index 0 and fills slot 3 of 7.
     */
    public static  final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views with ids but no expressions are placed in slots 4 to 6.
     */
    public static  final SparseIntArray sViewsWithIds;

    static {
        sIncludes =  new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"header_common_databinding"},
                new int[]{3},
                new int[]{R.layout.header_common_databinding});
        sViewsWithIds =  new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView_emptyPic,4);
        sViewsWithIds.put(R.id.recyclerView_groups,5);
        sViewsWithIds.put(R.id.blurView,6);
    }


    public final RelativeLayout rootLayout;
    /**
     * Built with this binding as its ClickHandler and attached to the container on a full rebind.
     */
    public final View.OnClickListener mCallback;
    /**
     * Slot 1, the view whose visibility follows emptyVisible.
     */
    public final RelativeLayout mboundView1;
    /**
     * Bits: 0x1 header, 0x2 emptyVisible, 0x4 mItem, 0x8 full rebind, 0x10 and 0x20 for the branch
     * taken.
     */
    public long mDirtyFlags = -1L;

    public RecommendedGroupsBinding2(DataBindingComponent bindingComponent, View view) {
        // The 7 slots are 0 root, 1 mboundView1, 2 container, 3 toolbar and 4 to 6 the id-only
        // views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private RecommendedGroupsBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 observer slots: 0 toolbar and 1 emptyVisible.
        super(bindingComponent, view, 2,
                (BlurView) bindings[6],
                (HeaderBarBinding) bindings[3],
                (ImageView) bindings[4],
                (LinearLayout) bindings[2],
                (RecyclerView) bindings[5]
        );
        ViewDataBinding _binding = this.toolbar;
        if (_binding != null) {
            setContainedBinding(_binding);
        }
        container.setTag(null);
        rootLayout = (RelativeLayout)bindings[0];
        rootLayout.setTag(null);
        mboundView1 = (RelativeLayout)bindings[1];
        mboundView1.setTag(null);
        setRootTag(view);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // Sets 0x8, which is inside 0xe, so the first pass reads emptyVisible and attaches the
        // listener.
        invalidateAll();
    }


    /**
     * The position is ignored and only the clicked view's id is forwarded. Nothing happens without
     * a model or a view.
     */
    @Override
    public final  void onItemClick(int position, View clickView) {
        ActivityRecommendedGroups.GroupViewModel mItem = RecommendedGroupsBinding2.this.mItem;

        boolean itemViewModelNotNull = mItem != null;
        boolean interfaceDateNotNull = clickView != null;
        // itemViewModel is not null && view is not null
        if ((itemViewModelNotNull) && interfaceDateNotNull) {
            // Do View Model onClick()
            clickView.getId();
            mItem.onClick(clickView.getId());
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

         ContactViewModel mItem = RecommendedGroupsBinding2.this.mItem;
        boolean itemEmptyVisibleGetValue = false;
        int if1660 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemEmptyVisible = null;

        // 0xe covers emptyVisible, mItem and full rebind, but not a header-only change.
        if ((dirtyFlags & 0xeL) != 0) {
                // read mItem.getEmptyVisible()
                itemEmptyVisible = (mItem != null) ? mItem.getEmptyVisible() : null;
                // read mItem.getEmptyVisible().getValue()
                updateLiveDataRegistration(1, itemEmptyVisible);
                // safeUnbox turns a null Boolean into false. That happens with no model, no
                // LiveData or no value yet, and in each case mboundView1 is GONE.
                itemEmptyVisibleGetValue = ViewDataBinding.safeUnbox((itemEmptyVisible != null) ? itemEmptyVisible.getValue() : null);
            if((dirtyFlags & 0xeL) != 0) {
                if(itemEmptyVisibleGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read itemEmptyVisibleGetValue ? View.VISIBLE : View.GONE
                if1660 = (itemEmptyVisibleGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind because the listener never changes.
            this.container.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(if1660);
        }
        // The toolbar's pending bindings are flushed on every pass.
        this.toolbar.executePendingBindings();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        synchronized(this) {
                // Assigns 0x8 over any single-field bits and invalidates the toolbar before one
                // rebind is requested.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Only id 2 is handled. A null model hides mboundView1 on the next pass.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (2 == variableId) {
                this.mItem = (ActivityRecommendedGroups.GroupViewModel  ) variable;
                synchronized(this) {
                    // 0x4 makes emptyVisible be read and registered again for the new mItem.
                    mDirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(2);
                requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }




    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A toolbar change sets 0x1, which is outside 0xe, so it only leads to a toolbar flush.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((HeaderBarBinding) object, fieldId);
            case 1 :
                return onChangeItemEmptyVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(HeaderBarBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEmptyVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemEmptyVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
