/*
 * Binds the contact search screen to a SearchViewModel: the search EditText is two-way bound to
 * searchText and shows searchHint, the clear image, chip layout and a loading view change
 * visibility from selectedItems, showEmpty and showLoading, and an included header layout is bound
 * as a child. Observable changes arrive through onFieldChange, which sets one dirty bit per
 * source; executeBindings then snapshots the bits and refreshes only the views whose mask
 * intersects them. Edits flow back through textAttrChanged into searchText, and clicks on the
 * clear image go through PositionClickListener to onItemClick and the view model's onClick with
 * the view id. The header binding is invalidated, checked, executed and given the lifecycle owner
 * together with this one.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableArrayList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityShareContactsSearch;

import app.ui.click.PositionClickListener;

public class ShareContactsSearchBinding2 extends ShareContactsSearchBinding implements PositionClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 10 is the total number of binding slots; setIncludes says the view at slot 0 contains
        // header_common_databinding, whose binding is placed in slot 5 and becomes toolbarLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{5}, new int[]{R.layout.header_common_databinding});
        // Views that have an id but no binding expression; mapBindings still places them at slots
        // 6 to 9 so the base class can expose them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_invitation_recent_contacts_search, 6);
        sViewsWithIds.put(R.id.recycler_invitation_search, 7);
        sViewsWithIds.put(R.id.textView_subtitle, 8);
        sViewsWithIds.put(R.id.recyclerView_searchHistory, 9);
    }
    /**
     * Two-way binding listener: each edit of searchEdit is copied into mViewModel.searchText. If
     * the view model or its searchText is null, the edit is dropped without an error.
     */
    public InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mViewModel.searchText.getValue()
            String viewModelSearchTextGetValue = TextViewBindingAdapter.getTextString(searchEdit);
            // ViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // ViewModel
            ActivityShareContactsSearch.SearchViewModel mViewModel = ShareContactsSearchBinding2.this.mViewModel;
            // ViewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;
            // ViewModel.searchText
            MutableLiveData<CharSequence> viewModelSearchText = null;



            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSearchText = mViewModel.searchText;

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {




                    // This write sets flag 0x20 through onChangeViewModelSearchText, so a rebind
                    // follows; its setText call then finds the same text already in searchEdit and
                    // leaves it alone.
                    viewModelSearchText.setValue(((CharSequence) (viewModelSearchTextGetValue)));
                }
            }
        }
    };
    public final RelativeLayout mboundView0;
    public final View.OnClickListener mCallback2;
    /**
     * Loading view taken from slot 3; executeBindings shows it only while showLoading holds true.
     */
    public final RelativeLayout mboundView2;
    /**
     * Bits 0x1 to 0x20 follow local field ids 0 to 5 of onFieldChange, 0x40 marks a new view model
     * and 0x80 a full invalidation; each view's mask in executeBindings is its own bit plus 0x40
     * and 0x80, e.g. 0xc8 for the loading view.
     */
    public long mDirtyFlags = -1L;

    public ShareContactsSearchBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array from the inflated tree using sIncludes and
        // sViewsWithIds; the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ShareContactsSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of local observable field ids, 0 to 5, matching the cases in
        // onFieldChange; a slot holding a view of another type throws ClassCastException at these
        // casts.
        super(bindingComponent, root, 6
                , (EditText) bindings[1], (HeaderBarBinding) bindings[5]
                , (ImageView) bindings[4], (LinearLayout) bindings[6], (LinearLayout) bindings[2]
                , (RecyclerView) bindings[7], (RecyclerView) bindings[9], (TextView) bindings[8]
        );
        this.searchEdit.setTag(null);
        // Links the included header binding to this one, so a rebind requested by the header is
        // run through this binding.
        setContainedBinding(this.toolbarLayout);
        this.clearImage.setTag(null);
        this.chipLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[3];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 is the only callback, so onItemClick ignores position and always routes to
        // mViewModel.onClick.
        mCallback2 = new PositionClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass attaches the text watcher and
        // click listener and reads every view model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x80; because every view mask in executeBindings includes 0x80, this
                // one bit refreshes all views.
                mDirtyFlags = 0x80L;
        }
        // The included header keeps its own flags, so it is invalidated separately; its bindings
        // then run from executeBindingsOn at the end of executeBindings.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts too, since its bindings are executed as part of this
        // binding's pass.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 2 is the view model
        if (2 == variableId) {
            this.mViewModel = (ActivityShareContactsSearch.SearchViewModel) variable;
            synchronized(this) {
                // Bit 0x40 is in every view mask, so a new or null view model makes the next pass
                // re-read all its fields and move each observer to the new LiveData or list.
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings (1 searchHint, 2 selectedItems, 3 showLoading, 4 showEmpty, 5
        // searchText); returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((HeaderBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSearchHint((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedItems((ObservableArrayList<ActivityShareContactsSearch.SelectedContact>) object, fieldId);
            case 3 :
                return onChangeViewModelShowLoading((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShowEmpty((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSearchText((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(HeaderBarBinding ToolbarLayout, int fieldId) {
        // fieldId 0 means the whole observable changed; any other field id sets no bit and returns
        // false, so no rebind is asked for.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchHint(MutableLiveData<String> ViewModelSearchHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedItems(ObservableArrayList<ActivityShareContactsSearch.SelectedContact> ViewModelSelectedItems, int fieldId) {
        // List changes of any kind arrive with fieldId 0, so adding or removing a selected contact
        // sets 0x4 and refreshes clearImage.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(MutableLiveData<Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(MutableLiveData<Boolean> ViewModelShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(MutableLiveData<CharSequence> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; changes arriving during the pass set fresh bits and
        // trigger another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchHintGetValue = null;
        int viewModelSelectedItemsSize0 = 0;
        int viewModelSelectedItemsSizeViewModelSelectedItemsGetSize0Viewutil0 = 0;
        boolean viewModelShowLoadingBooleanInverse = false;
        java.lang.String viewModelSearchHintGetValue1 = null;
        int viewModelShowEmptyBooleanViewUtilGONEViewUtilVISIBLE = 0;
        java.lang.CharSequence viewModelSearchTextGetValue = null;
        boolean viewModelSelectedItemsSizeGreaterThan0 = false;
        java.lang.CharSequence viewModelSearchTextGetValue1 = null;
        java.lang.Boolean viewModelShowLoadingBooleanGetValue = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmptyGetValue1 = null;
        boolean viewModelShowEmptyBooleanViewUtilGONEViewUtilVISIBLEViewutilGONE = false;
        java.lang.String viewModelSearchHintGetValue2 = null;
        int viewModelShowLoadingBooleanViewUtilGONEViewUtilVISIBLE = 0;
        java.lang.CharSequence viewModelSearchTextGetValue2 = null;

        // Declare data structures
        boolean dataStructureOperandIsEmpty0 = false;
        // Read once into a local so every step of this pass works on one view model reference.
        com.welvefen.ddstudy.android.activity.ActivityShareContactsSearch.SearchViewModel mViewModel = ShareContactsSearchBinding2.this.mViewModel;

        // data structures and UI flags
        if ((dirtyFlags & 0xfeL) != 0) {


                // Convert and/or short-circuit evaluation
                // Condition: ViewModel.showLoading.getValue()

                if ((dirtyFlags & 0xc8L) != 0) {

                        // Assign custom data structures to local variable
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowLoading = null;

                        // Assign custom operand condition to local variable
                        if (mViewModel != null) {
                            // With a null view model the LiveData stays null, and registering null
                            // at slot 3 drops any observer left on an earlier view model's
                            // showLoading.
                            viewModelShowLoading = mViewModel.showLoading;
                        }

                        // Update data structure's UI registration
                        updateLiveDataRegistration(3, viewModelShowLoading);

                        // Assign custom operand to local variable
                        if (viewModelShowLoading != null) {
                            viewModelShowLoadingBooleanGetValue = viewModelShowLoading.getValue();
                        }

                    // Use Java primitive data type
                    dataStructureOperandIsEmpty0 = ViewDataBinding.safeUnbox(viewModelShowLoadingBooleanGetValue);
                    if ((dirtyFlags & 0xc8L) != 0) { dirtyFlags |= dataStructureOperandIsEmpty0 ? 0x200L : 0x100L; }
                    viewModelShowLoadingBooleanInverse = !dataStructureOperandIsEmpty0;
                }


                // Data structures and ternary operator
                // Condition: ViewModelShowLoadingBooleanInverse ? View.GONE : View.VISIBLE

                if ((dirtyFlags & 0xc8L) != 0) {

                        // Worked case: showLoading holding true gives an inverse of false, so
                        // mboundView2 is VISIBLE; holding false or null (safeUnbox turns null into
                        // false) gives true and GONE.
                        viewModelShowLoadingBooleanViewUtilGONEViewUtilVISIBLE = viewModelShowLoadingBooleanInverse
                            ? View.GONE
                            : View.VISIBLE;
                }


                // Convert and/or short-circuit evaluation
                // Condition: ViewModel.selectedItems.size()

                if ((dirtyFlags & 0xc4L) != 0) {

                        // Assign custom data structures to local variable
                        ObservableArrayList<com.welvefen.ddstudy.android.activity.ActivityShareContactsSearch.SelectedContact> viewModelSelectedItems = null;

                        // Assign custom operand condition to local variable
                        if (mViewModel != null) {
                            // selectedItems is an ObservableArrayList rather than LiveData, so it
                            // is watched with updateRegistration, which does not depend on a
                            // lifecycle owner.
                            viewModelSelectedItems = mViewModel.selectedItems;
                        }

                        // Update data structure's UI registration
                        updateRegistration(2, viewModelSelectedItems);

                        // Assign custom operand to local variable
                        if (viewModelSelectedItems != null) {
                            // A null list or missing view model leaves the size at 0.
                            viewModelSelectedItemsSize0 = viewModelSelectedItems.size();
                        }

                        viewModelSelectedItemsSizeGreaterThan0 = viewModelSelectedItemsSize0 > 0;

                    // Use Java primitive data type
                    dataStructureOperandIsEmpty0 = viewModelSelectedItemsSizeGreaterThan0;
                    if ((dirtyFlags & 0xc4L) != 0) { dirtyFlags |= dataStructureOperandIsEmpty0 ? 0x800L : 0x400L; }
                }


                // Data structures and ternary operator
                // Condition: ViewModelSelectedItemsSizeGreaterThan0 ? View.VISIBLE : View.GONE

                if ((dirtyFlags & 0xc4L) != 0) {

                    // Worked case: 0 selected contacts hides clearImage with GONE, while 3 make it
                    // VISIBLE.
                    viewModelSelectedItemsSizeViewModelSelectedItemsGetSize0Viewutil0 = viewModelSelectedItemsSizeGreaterThan0
                            ? View.VISIBLE
                            : View.GONE;
                }


                // Convert and/or short-circuit evaluation
                // Condition: ViewModel.searchHint.getValue()

                if ((dirtyFlags & 0xc2L) != 0) {

                    androidx.lifecycle.LiveData<java.lang.String> viewModelSearchHint = null;

                    if (mViewModel != null) {
                        viewModelSearchHint = mViewModel.searchHint;
                    }

                    // The slot 1 observer follows the current searchHint LiveData; a null view
                    // model leaves the hint null, which clears the hint on searchEdit.
                    updateLiveDataRegistration(1, viewModelSearchHint);

                    if (viewModelSearchHint != null) {
                        viewModelSearchHintGetValue1 = viewModelSearchHint.getValue();
                    }

                    viewModelSearchHintGetValue2 = viewModelSearchHintGetValue1;
                }


                // Data structures and ternary operator
                // Condition: ViewModelShowEmpty.getValue() ? View.VISIBLE : View.GONE

                if ((dirtyFlags & 0xd0L) != 0) {


                        // Assign custom data structures to local variable
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowEmptyBoolean1 = null;

                        // Assign custom operand condition to local variable
                        if (mViewModel != null) {
                            viewModelShowEmptyBoolean1 = mViewModel.showEmpty;
                        }

                        // Update data structure's UI registration
                        updateLiveDataRegistration(4, viewModelShowEmptyBoolean1);

                        // Assign custom operand to local variable
                        if (viewModelShowEmptyBoolean1 != null) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmptyGetValue1 = viewModelShowEmptyBoolean1.getValue();
                        }


                    // Use Java primitive data type
                    dataStructureOperandIsEmpty0 = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmptyGetValue1);
                    if ((dirtyFlags & 0xd0L) != 0) { dirtyFlags |= dataStructureOperandIsEmpty0 ? 0x2000L : 0x1000L; }
                    viewModelShowEmptyBooleanViewUtilGONEViewUtilVISIBLEViewutilGONE = dataStructureOperandIsEmpty0;


                    // Worked case: showEmpty holding null unboxes to false, so chipLayout is GONE;
                    // true makes it VISIBLE.
                    viewModelShowEmptyBooleanViewUtilGONEViewUtilVISIBLE = viewModelShowEmptyBooleanViewUtilGONEViewUtilVISIBLEViewutilGONE
                            ? View.VISIBLE
                            : View.GONE;
                }


                // Convert and/or short-circuit evaluation
                // Condition: ViewModel.searchText.getValue()

                if ((dirtyFlags & 0xe0L) != 0) {

                    androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelSearchText = null;

                    if (mViewModel != null) {
                        viewModelSearchText = mViewModel.searchText;
                    }

                    // Slot 5 is also the target of textAttrChanged's writes, so each keystroke
                    // comes back here through flag 0x20.
                    updateLiveDataRegistration(5, viewModelSearchText);

                    if (viewModelSearchText != null) {
                        viewModelSearchTextGetValue1 = viewModelSearchText.getValue();
                    }

                    viewModelSearchTextGetValue2 = viewModelSearchTextGetValue1;
                }
        }


        // data structures UI
        if ((dirtyFlags & 0xe0L) != 0) {

                // Set element via data structure
                viewModelSearchTextGetValue = viewModelSearchTextGetValue2;
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                // Set element via data structure
                viewModelSearchHintGetValue = viewModelSearchHintGetValue2;
        }
        // TextViewBindingAdapter.setText returns without touching the EditText when it already
        // holds the same text, which ends the two-way loop and keeps the cursor in place while
        // typing.
        if ((dirtyFlags & 0xe0L) != 0) {
            // Set UI
            TextViewBindingAdapter.setText(this.searchEdit, viewModelSearchTextGetValue);
        }
        // A null hint clears any hint shown on searchEdit.
        if ((dirtyFlags & 0xc2L) != 0) {
            // Set UI
            this.searchEdit.setHint(viewModelSearchHintGetValue);
        }
        // Only a full invalidation attaches the watcher and listener; both read mViewModel when
        // they fire, so a later setVariable needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {
            // Set UI
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, textAttrChanged);
            this.clearImage.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Set UI
            this.clearImage.setVisibility(viewModelSelectedItemsSizeViewModelSelectedItemsGetSize0Viewutil0);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Set UI
            this.chipLayout.setVisibility(viewModelShowEmptyBooleanViewUtilGONEViewUtilVISIBLE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Set UI
            this.mboundView2.setVisibility(viewModelShowLoadingBooleanViewUtilGONEViewUtilVISIBLE);
        }
        // Runs the header's own pending bindings after this binding's views are set.
        executeBindingsOn(toolbarLayout);
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int position, View view) {
        // Check if listener object exists
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // _view != null
        boolean _viewJavaLangObjectNull = false;


        // view.getId()
        int _viewGetId0Viewutil0 = 0;
        //ViewModel.onClick
        // ViewModel
        ActivityShareContactsSearch.SearchViewModel mViewModel = ShareContactsSearchBinding2.this.mViewModel;



        viewModelJavaLangObjectNull = (mViewModel) != (null);
        _viewJavaLangObjectNull = (view) != (null);
        if (viewModelJavaLangObjectNull && _viewJavaLangObjectNull) {

                // Convert and/or short-circuit evaluation
                // Condition: _view.getId()

                _viewGetId0Viewutil0 = view.getId();

            // The view model decides what to do from the view id alone; with a null view model or
            // view the click is dropped.
            mViewModel.onClick(_viewGetId0Viewutil0);
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData registrations are observed against the lifecycle owner, so the header binding
        // is given the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): mViewModel.searchHint
        flag 2 (0x4L): mViewModel.selectedItems
        flag 3 (0x8L): mViewModel.showLoading
        flag 4 (0x10L): mViewModel.showEmpty
        flag 5 (0x20L): mViewModel.searchText
        flag 6 (0x40L): mViewModel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
