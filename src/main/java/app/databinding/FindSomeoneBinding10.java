/*
 * Binds the find-someone view model to a RelativeLayout holding three icons, four labels and
 * several id-only views. Each of the view model's businessVisible, tipText and tipTitle LiveData
 * gets an observer slot; its changes, a new view model or invalidateAll set bits in mDirtyFlags
 * and schedule a rebind. executeBindings takes and clears those bits, rereads only the values
 * whose masks match, moves the observers to the current LiveData objects and then updates
 * iconOne's visibility, labelThree's text and visibility, and labelFour's text. The six click
 * listeners are attached once, on the full invalidate, and all route through onItemClick.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager;

/**
 * Data binding for the find-someone screen: three LiveData values drive icon visibility and the
 * tip texts, and six clickable views forward their ids to the mHandler.
 */
public class FindSomeoneBinding10 extends app.databinding.FindSomeoneBinding9 implements app.ui.click.PositionClickListener.ClickHandler {

    /**
     * Maps the layout ids of views that carry no binding expression to their indexes in the
     * bindings array, so mapBindings places them at 8, 9 and 10.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_blue, 8);
        sViewsWithIds.put(R.id.recyclerViewAsViewPager, 9);
        sViewsWithIds.put(R.id.relativeLayout_tip, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Each callback field holds a PositionClickListener created with the matching source id;
     * executeBindings decides which view gets which.
     */
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback1;

    public FindSomeoneBinding10(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array: index 0 is the root, 1 to 7 the views with
        // expressions or listeners, 8 to 10 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FindSomeoneBinding10(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observer slots, one per LiveData; the view model itself takes no
        // slot, so only a new view model set through setVariable marks flag 3, not the view
        // model's own property notifications.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (RecyclerViewAsViewPager) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            );
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        // setRootTag links this binding to its root view so it can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback5 = new app.ui.click.PositionClickListener(this, 5);
        mCallback3 = new app.ui.click.PositionClickListener(this, 3);
        mCallback2 = new app.ui.click.PositionClickListener(this, 2);
        mCallback6 = new app.ui.click.PositionClickListener(this, 6);
        mCallback4 = new app.ui.click.PositionClickListener(this, 4);
        mCallback1 = new app.ui.click.PositionClickListener(this, 1);
        // The listeners exist by now, so the first full bind can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any flags with flag 4 alone; 0x10 is in every mask below, so the next
                // pass recomputes and reapplies everything, listeners included.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value before the first
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; it is stored directly, with no observer registration,
        // unlike the LiveData values.
        if (2 == variableId) {
            this.mHandler = (FragmentFindSomeone.FindSomeoneViewModel) variable;
            synchronized(this) {
                // Flag 3 (0x8) is part of all three section masks (0x19, 0x1a, 0x1c), so a new
                // mHandler refreshes every LiveData value.
                mDirtyFlags |= 0x8L;
            }
            // Tells observers of this binding that variable 2 changed, before the rebind is
            // scheduled.
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            // Any other id leaves the binding unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 stands for any change of the observed value
        switch (localFieldId) {
            // Slots 0, 1 and 2 match the registrations in executeBindings and set flags 0x1, 0x2
            // and 0x4, which select the 0x19, 0x1a and 0x1c sections.
            case 0 : {
                MutableLiveData handlerBusinessVisible = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                MutableLiveData handlerTipText = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2 : {
                MutableLiveData handlerTipTitle = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
        }
        // Unknown slots are ignored and request no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step, so a change arriving during this pass
        // sets fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData androidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelTipTitleGetValue = null;
        LiveData androidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelBusinessVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelBusinessVisibleInt0 = false;
        int convertUtilsViewVISIBLEConvertUtilsViewGONE2 = 0;
        CharSequence androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelTipTextGetValue = null;
        // The view model is read once so the whole pass uses one object even if setVariable runs
        // meanwhile.
        FragmentFindSomeone.FindSomeoneViewModel mHandler = FindSomeoneBinding10.this.mHandler;
        boolean androidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelTipTextGetValueBoolean = false;
        CharSequence androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelTipTitleGetValue = null;
        int convertUtilsViewVISIBLEConvertUtilsViewGONE = 0;
        LiveData androidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelTipTextGetValue = null;

        // 0x1f covers flags 0 to 4; with none of them set nothing is read and every view update
        // below is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is flags 0, 3 and 4: a businessVisible change, a new mHandler or a full
            // invalidate.
            if ((dirtyFlags & 0x19L) != 0) {


                if (mHandler != null) {
                    // read mHandler.getBusinessVisible()
                    androidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelBusinessVisibleGetValue = mHandler.getBusinessVisible();
                }
                // Slot 0 follows the view model's current businessVisible LiveData, or is cleared
                // when the view model or its LiveData is null.
                updateLiveDataRegistration(0, androidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelBusinessVisibleGetValue);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mHandler.getBusinessVisible().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelBusinessVisibleInt0 = androidx.databinding.ViewDataBinding.safeUnbox(androidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelBusinessVisibleGetValue != null ? (Boolean) androidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelBusinessVisibleGetValue.getValue() : null);
                    // Example: businessVisible holding null or false unboxes to false, sets 0x20
                    // and gives GONE; true sets 0x40 and gives VISIBLE. Bits 0x20 to 0x100 are not
                    // tested by the view updates below.
                    if ((dirtyFlags & 0x19L) != 0) {
                        if (androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelBusinessVisibleInt0) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mHandler.getBusinessVisible().getValue()) ? View.VISIBLE : View.GONE
                    convertUtilsViewVISIBLEConvertUtilsViewGONE2 = ((androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelBusinessVisibleInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // 0x1a is flags 1, 3 and 4: a tipText change, a new mHandler or a full invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {


                // tipText is read as a field rather than through a getter, unlike the other two
                // LiveData.
                if (mHandler != null) {
                    // read mHandler.tipText
                    androidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelTipTextGetValue = mHandler.tipText;
                }
                // Slot 1 follows the current tipText LiveData, or is cleared when there is none.
                updateLiveDataRegistration(1, androidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelTipTextGetValue);


                    // read mHandler.tipText.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelTipTextGetValue = androidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelTipTextGetValue != null ? (CharSequence) androidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelTipTextGetValue.getValue() : null;


                    // read mHandler.tipText.getValue() != null
                    androidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelTipTextGetValueBoolean = (androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelTipTextGetValue) != (null);
                    // Example: a null tipText value gives GONE and null text; any non-null value
                    // gives VISIBLE whatever its content.
                    if ((dirtyFlags & 0x1aL) != 0) {
                        if (androidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelTipTextGetValueBoolean) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read mHandler.tipText.getValue() != null ? View.VISIBLE : View.GONE
                    convertUtilsViewVISIBLEConvertUtilsViewGONE = ((androidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelTipTextGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // 0x1c is flags 2, 3 and 4: a tipTitle change, a new mHandler or a full invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {


                // The title stays null when the view model, its LiveData or the LiveData's value
                // is null.
                if (mHandler != null) {
                    // read mHandler.getTipTitle()
                    androidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelTipTitleGetValue = mHandler.getTipTitle();
                }
                // Slot 2 follows the current tipTitle LiveData, or is cleared when there is none.
                updateLiveDataRegistration(2, androidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelTipTitleGetValue);


                    // read mHandler.getTipTitle().getValue()
                    androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelTipTitleGetValue = androidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelTipTitleGetValue != null ? (CharSequence) androidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelTipTitleGetValue.getValue() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // iconOne is shown or hidden from businessVisible alone.
            this.iconOne.setVisibility(convertUtilsViewVISIBLEConvertUtilsViewGONE2);
        }
        // Flag 4 is set only by invalidateAll, so plain data changes never reattach these
        // listeners.
        if ((dirtyFlags & 0x10L) != 0) {

            // The callback ids do not follow the view order; each view's own id is what reaches
            // the mHandler.
            this.iconOne.setOnClickListener(mCallback5);
            this.iconTwo.setOnClickListener(mCallback4);
            this.iconThree.setOnClickListener(mCallback6);
            this.labelOne.setOnClickListener(mCallback1);
            this.labelTwo.setOnClickListener(mCallback2);
            this.labelThree.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // labelThree's visibility and text share mask 0x1a, so both follow the same tipText
            // read.
            this.labelThree.setVisibility(convertUtilsViewVISIBLEConvertUtilsViewGONE);
            TextViewBindingAdapter.setText(this.labelThree, androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelTipTextGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // labelFour shows the tip title, updated only for flags 2, 3 or 4.
            TextViewBindingAdapter.setText(this.labelFour, androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingDataFragmentFindSomeoneFindSomeoneViewModelTipTitleGetValue);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mHandler
        FragmentFindSomeone.FindSomeoneViewModel mHandler = FindSomeoneBinding10.this.mHandler;
        // mHandler != null
        boolean androidxDatabindingViewDataBindingSafeUnboxHandlerBoolean = false;
        // callbackArg_0 != null
        boolean viewCallbackArg_0IsNotNull = false;

        // Both checks are taken once, before the switch, so every case tests the same snapshot.
        androidxDatabindingViewDataBindingSafeUnboxHandlerBoolean = androidx.databinding.ViewDataBinding.safeUnbox(mHandler != null);
        viewCallbackArg_0IsNotNull = (callbackArg_0) != (null);
        // All six source ids behave the same: the clicked view's id goes to mHandler.onClick, and
        // nothing happens without a mHandler or a view.
        switch (sourceId) {
            // Source id 5 comes from iconOne's listener.
            case 5: {
                if (androidxDatabindingViewDataBindingSafeUnboxHandlerBoolean && viewCallbackArg_0IsNotNull) {

                    callbackArg_0.getId();

                    // event binding source: mHandler
                    mHandler
                    .onClick(callbackArg_0.getId());
                }
                break;
            }
            // Source id 3 comes from labelThree's listener.
            case 3: {
                if (androidxDatabindingViewDataBindingSafeUnboxHandlerBoolean && viewCallbackArg_0IsNotNull) {

                    callbackArg_0.getId();

                    // event binding source: mHandler
                    mHandler
                    .onClick(callbackArg_0.getId());
                }
                break;
            }
            // Source id 2 comes from labelTwo's listener.
            case 2: {
                if (androidxDatabindingViewDataBindingSafeUnboxHandlerBoolean && viewCallbackArg_0IsNotNull) {

                    callbackArg_0.getId();

                    // event binding source: mHandler
                    mHandler
                    .onClick(callbackArg_0.getId());
                }
                break;
            }
            // Source id 6 comes from iconThree's listener.
            case 6: {
                if (androidxDatabindingViewDataBindingSafeUnboxHandlerBoolean && viewCallbackArg_0IsNotNull) {

                    callbackArg_0.getId();

                    // event binding source: mHandler
                    mHandler
                    .onClick(callbackArg_0.getId());
                }
                break;
            }
            // Source id 4 comes from iconTwo's listener.
            case 4: {
                if (androidxDatabindingViewDataBindingSafeUnboxHandlerBoolean && viewCallbackArg_0IsNotNull) {

                    callbackArg_0.getId();

                    // event binding source: mHandler
                    mHandler
                    .onClick(callbackArg_0.getId());
                }
                break;
            }
            // Source id 1 comes from labelOne's listener; any other source id falls through the
            // switch and does nothing.
            case 1: {
                if (androidxDatabindingViewDataBindingSafeUnboxHandlerBoolean && viewCallbackArg_0IsNotNull) {

                    callbackArg_0.getId();

                    // event binding source: mHandler
                    mHandler
                    .onClick(callbackArg_0.getId());
                }
                break;
            }
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mHandler.getBusinessVisible()
        flag 1 (0x2L): mHandler.tipText
        flag 2 (0x4L): mHandler.getTipTitle()
        flag 3 (0x8L): mHandler
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(mHandler.getBusinessVisible().getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(mHandler.getBusinessVisible().getValue()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): mHandler.tipText.getValue() != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): mHandler.tipText.getValue() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
