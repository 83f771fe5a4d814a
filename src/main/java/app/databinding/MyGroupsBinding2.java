/*
 * Binds a groups screen's views to the view model held in the inherited viewModel field.
 * executeBindings pushes that view model's LiveData values into the search box, back icon and
 * groups container, and an inverse listener copies typed search text back into the view model.
 * Each change source (setVariable, onFieldChange, invalidateAll) only ORs a bit into mDirtyFlags
 * under the object lock and calls requestRebind. The next executeBindings snapshots and clears
 * those bits and refreshes just the views whose masks they touch. Back-icon clicks reach
 * onItemClick through PositionClickListener and are forwarded to the view model by view id, and
 * the included header binding is invalidated, polled, bound and given the lifecycle owner along
 * with this one.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.click.PositionClickListener;

public class MyGroupsBinding2 extends MyGroupsBinding implements PositionClickListener.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Tells mapBindings that slot 4 of the eight-slot bindings array holds the included header
        // layout placed under root view 0.
        sIncludes.setIncludes(0, 
            new String[] {"header_common_databinding"},
            new int[] {4},
            new int[] {com.welvefen.ddstudy.R.layout.header_common_databinding});
        // Views found only by resource id land in slots 5 to 7, which the constructor hands to the
        // superclass in that order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.imageView_emptyPic, 5);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.linearLayout_search, 6);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.recyclerView_groups, 7);
    }
    // writes the search box text back into the view model
    public InverseBindingListener searchBoxandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of searchBox, but the watcher is attached in
            // executeBindings only when bit 0x10 is set. With no view model or a null
            // clearTextEvent the text is dropped. setValue must be called on the main thread, and
            // once the value is observed it re-enters as local field 2.
            java.lang.String searchBoxText = TextViewBindingAdapter.getTextString(MyGroupsBinding2.this.searchBox);
            com.welvefen.ddstudy.android.activity.ActivityMyGroups.MyGroupsViewModel viewModel = MyGroupsBinding2.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<java.lang.CharSequence> viewModelClearTextEvent = viewModel.getClearTextEvent();
                if (viewModelClearTextEvent != null) {
                    viewModelClearTextEvent.setValue(searchBoxText);
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 header, 0x2 isEmpty, 0x4 clearTextEvent, 0x8 viewModel variable, 0x10
     * full invalidate. Bits 0x20 to 0x100 are only set on the local copy inside executeBindings.
     * Starting at -1 marks everything dirty until the constructor's invalidateAll replaces it with
     * 0x10.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout groupsContainer;
    /**
     * Click listener for the back icon; the 1 it carries is the position passed to onItemClick,
     * which this class ignores.
     */
    public final android.view.View.OnClickListener mCallback1;

    public MyGroupsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills eight slots: 0 root, 1 groups container, 2 search box,
        // 3 back icon, 4 included header, 5 to 7 the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MyGroupsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable ids, matching cases 0 to 2 of onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[2]
            , (HeaderBarBinding) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Tags written by mapBindings are cleared on the views this class binds itself.
        this.searchBox.setTag(null);
        this.setContainedBinding(this.header);
        this.backIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.groupsContainer = (android.widget.RelativeLayout) bindings[1];
        this.groupsContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because 0x10 lies inside every mask
                // executeBindings tests (0x1a, 0x1c, 0x1e), so every block runs.
                mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit of this binding or of the included header is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; a value of another type makes the cast throw. The field
        // is stored before bit 0x8 is set so the following rebind reads the new view model.
        if (2 == variableId) {
            this.viewModel = (com.welvefen.ddstudy.android.activity.ActivityMyGroups.MyGroupsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings (1
        // isEmpty, 2 clearTextEvent) or 0 for the header. Returning true tells the caller a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((HeaderBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelClearTextEvent((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(HeaderBarBinding Header, int fieldId) {
        // Only BR._all marks the header dirty. Bit 0x1 is in no mask of executeBindings, so it
        // leads only to executeBindingsOn(header).
        if (fieldId == com.welvefen.ddstudy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls inside 0x1a and 0x1e only, so an isEmpty change re-reads just the groups
     * container visibility.
     */
    private boolean onChangeViewModelIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == com.welvefen.ddstudy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls under 0x1c, so search box text and back icon visibility are refreshed while
     * the groups container is left alone.
     */
    private boolean onChangeViewModelClearTextEvent(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelClearTextEvent, int fieldId) {
        if (fieldId == com.welvefen.ddstudy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        boolean viewModelJavaLangObjectNull = false;
        com.welvefen.ddstudy.android.activity.ActivityMyGroups.MyGroupsViewModel viewModel = this.viewModel;

        // The position argument is unused; the view model receives the clicked view's id, and
        // nothing happens when the view model or the view is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            if ((view) != (null)) {

                view.getId();
                viewModel.onClick(view.getId());
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a change arriving mid-bind sets a fresh
            // bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelIsEmpty = null;
        LiveData viewModelClearTextEvent = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty = false;
        int viewModelClearTextEventVISIBLEViewGONE = 0;
        java.lang.CharSequence viewModelClearTextEventGet = null;
        com.welvefen.ddstudy.android.activity.ActivityMyGroups.MyGroupsViewModel viewModel = this.viewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyViewVISIBLEViewGONE = 0;

        // Example: after setVariable alone dirtyFlags is 0x8, which meets both 0x1a and 0x1c, so
        // both LiveData values are re-read and re-registered.
        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isEmpty
                        viewModelIsEmpty = viewModel.isEmpty();
                    }
                    // Registers the observer under local field 1, matching case 1 of
                    // onFieldChange. With no view model, null is passed here and the container
                    // ends up GONE.
                    updateLiveDataRegistration(1, viewModelIsEmpty);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isEmpty)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty = ViewDataBinding.safeUnbox(viewModelIsEmpty != null ? (java.lang.Boolean) viewModelIsEmpty.getValue() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isEmpty) ? (View.VISIBLE) : (View.GONE)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.clearTextEvent
                        viewModelClearTextEvent = viewModel.getClearTextEvent();
                    }
                    // Registered under local field 2, the id handled by case 2 of onFieldChange.
                    updateLiveDataRegistration(2, viewModelClearTextEvent);


                    if (viewModelClearTextEvent != null) {
                        // read ViewModel.clearTextEvent.getValue()
                        viewModelClearTextEventGet = (java.lang.CharSequence) viewModelClearTextEvent.getValue();
                    }

                    // read ViewModel.clearTextEvent.getValue().length() > 0
                    boolean viewModelClearTextEventGetNotEmpty = (viewModelClearTextEventGet != null ? viewModelClearTextEventGet.length() : 0) > 0;
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelClearTextEventGetNotEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    viewModelClearTextEventVISIBLEViewGONE = ((viewModelClearTextEventGetNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The search box shows the clearTextEvent value, so setting that value to an empty
            // sequence clears the text and hides the back icon in the same pass.
            TextViewBindingAdapter.setText(this.searchBox, viewModelClearTextEventGet);
            this.backIcon.setVisibility(viewModelClearTextEventVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The text watcher and click listener are attached only on a full invalidate (bit
            // 0x10), not on each data change.
            TextViewBindingAdapter.setTextWatcher(this.searchBox, null, null, null, searchBoxandroidTextAttrChanged);
            this.backIcon.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.groupsContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyViewVISIBLEViewGONE);
        }
        // The included header is bound last, after this binding's own views.
        executeBindingsOn(header);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner to the header lets its LiveData bindings observe under the same
        // lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }
}
