/*
 * Binds one appointment-list tab item to its row: a RelativeLayout root, a title TextView and a
 * second View used as a selection indicator. Setting the handler, a property change on the
 * handler, and changes to its tabTitle, selected and tabWidth LiveData each set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, rereads only the
 * values whose masks match, moves the LiveData observers to the current objects and pushes the
 * results to the views. A click on the row sets the parent view model's tab index to this item's
 * position in the parent's tab list.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAppointmentList;

/**
 * Implementing ClickHandler lets mCallback1 be built as a PositionClickListener from this binding
 * and source id 1; onItemClick is the method this class supplies for that interface.
 */
public class AppointmentItemBinding extends app.databinding.AppointmentListBinding4 implements app.ui.click.PositionClickListener.ClickHandler {

    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.view.View mboundView2;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public AppointmentItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array: index 0 is the root, 1 the title and 2 the
        // indicator view, with no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private AppointmentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observer slots, matching onFieldChange: slots 0 to 2 hold the
        // three LiveData values and slot 3 the handler.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        // setRootTag links this binding to its root view so the binding can later be found from
        // that view.
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones start value with flag 4 alone;
                // 0x10 lies in every section mask (0x19, 0x1a, 0x1c) and in the listener mask, so
                // the next pass recomputes and reapplies everything.
                mDirtyFlags = 0x10L;
        }
        // requestRebind only schedules a later executeBindings pass; nothing is recomputed here.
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
        // Only variable id 2 is accepted and goes through setHandler; any other id leaves the
        // binding unchanged and returns false.
        if (2 == variableId) {
            setHandler((ActivityAppointmentList.TabItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ActivityAppointmentList.TabItem Handler) {
        // Slot 3 now observes the new handler and drops any previous one, so a handler property
        // change reaches case 3 of onFieldChange; a null handler leaves the slot empty.
        updateRegistration(3, Handler);
        this.mHandler = Handler;
        synchronized(this) {
            // Flag 3 is part of all three section masks, so a new handler rereads title, selected
            // state and width.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 stands for any change of the observed object
        switch (localFieldId) {
            // Each slot sets the bit 1 shifted left by the slot number; for example slot 2 sets
            // 0x4, which only the 0x1c section tests.
            case 0 : {
                MutableLiveData handlerTabTitle = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                MutableLiveData handlerSelected = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2 : {
                MutableLiveData handlerTabWidth = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3 : {
                ActivityAppointmentList.TabItem Handler = (ActivityAppointmentList.TabItem) object;
                // Any change on the handler marks flag 3 just as setHandler does, forcing all
                // three LiveData to be reread.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step, so a change that arrives during this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData androidDatabindingDataMyListOfAppointmentAppointmentListFragmentTabItemTabTitle = null;
        int handlerSelectedViewVISIBLEViewINVISIBLE = 0;
        boolean androidDatabindingDataMyListOfAppointmentAppointmentListFragmentTabItemSelectedBoolean = false;
        LiveData androidDatabindingDataMyListOfAppointmentAppointmentListFragmentTabItemSelected = null;
        int handlerSelectedTextColorInt = 0;
        // The handler is read once into a local so the whole pass works on one object even if
        // setHandler runs meanwhile.
        ActivityAppointmentList.TabItem mHandler = AppointmentItemBinding.this.mHandler;
        CharSequence androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingDataMyListOfAppointmentAppointmentListFragmentTabItemTabTitle = null;
        LiveData handlerTabWidth = null;
        Integer handlerTabWidthGetValue = null;

        // 0x1f covers flags 0 to 4; when none of them is set, no value is read and every view
        // update below is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is flags 0, 3 and 4: a tabTitle change, a new mHandler or a full invalidate.
            if ((dirtyFlags & 0x19L) != 0) {


                if (mHandler != null) {
                    // read mHandler.getTabTitle()
                    androidDatabindingDataMyListOfAppointmentAppointmentListFragmentTabItemTabTitle = mHandler.getTabTitle();
                }
                // Registering on each pass moves the slot 0 observer to the handler's current
                // title LiveData, or removes it when the handler or that LiveData is null.
                updateLiveDataRegistration(0, androidDatabindingDataMyListOfAppointmentAppointmentListFragmentTabItemTabTitle);


                    // read mHandler.getTabTitle().getValue()
                    androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingDataMyListOfAppointmentAppointmentListFragmentTabItemTabTitle = androidDatabindingDataMyListOfAppointmentAppointmentListFragmentTabItemTabTitle != null ? (CharSequence) androidDatabindingDataMyListOfAppointmentAppointmentListFragmentTabItemTabTitle.getValue() : null;
            }


            // 0x1a is flags 1, 3 and 4: a selected change, a new handler or a full invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {


                if (mHandler != null) {
                    // read mHandler.getSelected()
                    androidDatabindingDataMyListOfAppointmentAppointmentListFragmentTabItemSelected = mHandler.getSelected();
                }
                updateLiveDataRegistration(1, androidDatabindingDataMyListOfAppointmentAppointmentListFragmentTabItemSelected);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mHandler.getSelected().getValue())
                    androidDatabindingDataMyListOfAppointmentAppointmentListFragmentTabItemSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(androidDatabindingDataMyListOfAppointmentAppointmentListFragmentTabItemSelected != null ? (Boolean) androidDatabindingDataMyListOfAppointmentAppointmentListFragmentTabItemSelected.getValue() : null);
                    // Bits 0x20 to 0x100 only record which branch of the selected test was taken;
                    // the view updates below test masks inside 0x1f. Example: selected holding
                    // null unboxes to false, so 0x20 and 0x80 are set, the indicator becomes
                    // INVISIBLE and the title dark gray.
                    if ((dirtyFlags & 0x1aL) != 0) {
                        if (androidDatabindingDataMyListOfAppointmentAppointmentListFragmentTabItemSelectedBoolean) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mHandler.getSelected().getValue()) ? View.VISIBLE : View.INVISIBLE
                    handlerSelectedViewVISIBLEViewINVISIBLE = ((androidDatabindingDataMyListOfAppointmentAppointmentListFragmentTabItemSelectedBoolean) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mHandler.getSelected().getValue()) ? blue : dark gray
                    handlerSelectedTextColorInt = getColorFromResource(this.title, androidDatabindingDataMyListOfAppointmentAppointmentListFragmentTabItemSelectedBoolean ? R.color.blue_1582e8 : R.color.dark_gray_43474a);
            }


            // 0x1c is flags 2, 3 and 4: a tabWidth change, a new mHandler or a full invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {


                if (mHandler != null) {
                    // read mHandler.getTabWidth()
                    handlerTabWidth = mHandler.getTabWidth();
                }
                // Slot 2 follows the current tabWidth LiveData; the width read from it stays null
                // when the handler, the LiveData or its value is null.
                updateLiveDataRegistration(2, handlerTabWidth);


                    // read mHandler.getTabWidth().getValue()
                    handlerTabWidthGetValue = handlerTabWidth != null ? (Integer) handlerTabWidth.getValue() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.setLayoutWidth(this.mboundView0, handlerTabWidthGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Flag 4 is set only by invalidateAll, so the click listener is attached on the first
            // bind and on later full invalidates, never on a plain data change.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Visibility and text color share mask 0x1a, so both always come from the same
            // selected value.
            this.mboundView2.setVisibility(handlerSelectedViewVISIBLEViewINVISIBLE);
            this.title.setTextColor(handlerSelectedTextColorInt);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.title, androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingDataMyListOfAppointmentAppointmentListFragmentTabItemTabTitle);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mHandler != null
        boolean androidxDatabindingViewDataBindingSafeUnboxHandlerBoolean = false;
        // mHandler
        ActivityAppointmentList.TabItem mHandler = AppointmentItemBinding.this.mHandler;
        // callbackArg_0 != null
        boolean callbackArg_0IsNotNullCallbackArg_0NullViewCallbackArg_0IsNotNullModel = false;

        androidxDatabindingViewDataBindingSafeUnboxHandlerBoolean = androidx.databinding.ViewDataBinding.safeUnbox(mHandler != null);
        callbackArg_0IsNotNullCallbackArg_0NullViewCallbackArg_0IsNotNullModel = (callbackArg_0) != (null);
        // Without a handler or a clicked view the click does nothing.
        if (androidxDatabindingViewDataBindingSafeUnboxHandlerBoolean && callbackArg_0IsNotNullCallbackArg_0NullViewCallbackArg_0IsNotNullModel) {

            callbackArg_0.getId();

            callbackArg_0.getId();

            // select this tab by its position in the parent's tab list
            ActivityAppointmentList.AppointmentListViewModel parentViewModel = mHandler.getParentViewModel();
            // indexOf finds this item in the parent's list and setValue publishes the result.
            // Example: with tab items A, B and C and this row bound to B, the tab index becomes 1;
            // an item not in the list gives -1.
            parentViewModel.getTabIndex().setValue(parentViewModel.getTabItems().indexOf(mHandler));
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mHandler.getTabTitle()
        flag 1 (0x2L): mHandler.getSelected()
        flag 2 (0x4L): mHandler.getTabWidth()
        flag 3 (0x8L): mHandler
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(mHandler.getSelected().getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(mHandler.getSelected().getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(mHandler.getSelected().getValue()) ? blue : dark gray
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(mHandler.getSelected().getValue()) ? blue : dark gray
    flag mapping end*/
}
