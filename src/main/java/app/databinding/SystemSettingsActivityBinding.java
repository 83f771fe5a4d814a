/*
 * Binds a settings screen with an included header, four row containers, switch views and two
 * clickable views, driven by a view model set as variable 2. Rows two to four are shown or hidden
 * from three Boolean LiveData on the view model, and rowOne has no binding. Observers and
 * setVariable set bits in mDirtyFlags. executeBindings takes and clears them, re-reads only the
 * affected LiveData and sets the matching row's visibility. Clicks on settingsContainer and
 * textView2 both reach onItemClick, which passes the clicked view's id to the view model.
 */
package app.databinding;

import android.view.View;

import com.welvefen.ddstudy.R;

public class SystemSettingsActivityBinding extends SystemSettingsBinding  implements app.ui.click.PositionClickListener.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One include, the header layout, sits under root slot 0 and fills bindings[6] of the
        // 16-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[] {"header_common_databinding"},
            new int[] {6},
            new int[] {com.welvefen.ddstudy.R.layout.header_common_databinding});
        // The switch views and the notification text have ids but no expressions. They fill slots
        // 7 to 15 and are passed to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.switchView1, 7);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.switchView2, 8);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.switchView3, 9);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView_notification, 10);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.switchView4, 11);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.switchView5, 12);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.switchView6, 13);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.switchView7, 14);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.switchView8, 15);
    }
    // dirty flags, -1 until the first invalidateAll()
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout rowOne;
    public final android.widget.RelativeLayout rowTwo;
    public final android.widget.RelativeLayout rowThree;
    public final android.widget.RelativeLayout rowFour;
    // Listener Stub Implementations
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback1;

    public SystemSettingsActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 16 slots: 0 to 5 are tagged views, 6 is the header, and 7 to 15 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SystemSettingsActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local field ids, 0 to 3: 0 for the header, 1 for rowFourEnabled,
        // 2 for rowThreeEnabled and 3 for rowTwoEnabled.
        super(bindingComponent, root, 4
            , (HeaderBarBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.welvefen.ddstudy.view.SwitchView) bindings[7]
            , (com.welvefen.ddstudy.view.SwitchView) bindings[8]
            , (com.welvefen.ddstudy.view.SwitchView) bindings[9]
            , (com.welvefen.ddstudy.view.SwitchView) bindings[11]
            , (com.welvefen.ddstudy.view.SwitchView) bindings[12]
            , (com.welvefen.ddstudy.view.SwitchView) bindings[13]
            , (com.welvefen.ddstudy.view.SwitchView) bindings[14]
            , (com.welvefen.ddstudy.view.SwitchView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // Routes rebinds requested by the header through this binding.
        setContainedBinding(this.headerBinding);
        this.rowOne = (android.widget.RelativeLayout) bindings[0];
        this.rowOne.setTag(null);
        this.rowTwo = (android.widget.RelativeLayout) bindings[1];
        this.rowTwo.setTag(null);
        this.rowThree = (android.widget.RelativeLayout) bindings[2];
        this.rowThree.setTag(null);
        this.rowFour = (android.widget.RelativeLayout) bindings[3];
        this.rowFour.setTag(null);
        this.settingsContainer.setTag(null);
        this.textView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new app.ui.click.PositionClickListener(this, 2);
        mCallback1 = new app.ui.click.PositionClickListener(this, 1);
        // Called after every field is set, so the first pass sees them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is set only here and is in every mask in executeBindings, so it refreshes
                // all rows and attaches the click listeners. The other bits are 0x1 for the
                // header, 0x2 for rowFour, 0x4 for rowThree, 0x8 for rowTwo and 0x10 for a new
                // view model.
                mDirtyFlags = 0x20L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The result is true while either this binding or the header has unprocessed flags.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 2 holds the view model
        if (2 == variableId) {
            // A new view model sets 0x10, which is in the masks 0x32, 0x34 and 0x38, so all three
            // rows are re-read and re-registered. A value of another type throws
            // ClassCastException.
            this.mViewModel = (com.welvefen.ddstudy.android.activity.ActivitySystemSettings.SystemSettingsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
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
        // The cases follow the registration ids. Any unlisted id returns false.
        switch (localFieldId) {
            case 1 :
                return onChangeViewModelRowFourEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRowThreeEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 0 :
                return onChangeHeaderBinding((HeaderBarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelRowTwoEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its bit only for fieldId 0, the whole-object change, and returns true so a
     * rebind is scheduled. Any other fieldId leaves the flags unchanged.
     */
    private boolean onChangeViewModelRowFourEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRowFourEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRowThreeEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRowThreeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
    private boolean onChangeViewModelRowTwoEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRowTwoEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.Boolean viewModelRowFourEnabledGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRowThreeEnabled = null;
        int viewModelRowThreeEnabledViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelRowTwoEnabledGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRowTwoEnabled = null;
        com.welvefen.ddstudy.android.activity.ActivitySystemSettings.SystemSettingsViewModel viewModel = null;
        java.lang.Boolean viewModelRowThreeEnabledGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRowFourEnabled = null;
        int viewModelRowFourEnabledViewVISIBLEViewGONE = 0;
        int viewModelRowTwoEnabledViewVISIBLEViewGONE = 0;
        boolean rowFourVisible = false;
        boolean rowThreeVisible = false;
        boolean rowTwoVisible = false;
    
        // Taking and clearing the flags together under the lock means a change during this pass
        // sets new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        viewModel = mViewModel;
        // 0x3e is every bit except the header's 0x1, so a header-only change skips the view-model
        // reads.
        if ((dirtyFlags & 0x3eL) != 0) {


            // Runs for a rowFourEnabled change (0x2), a new view model (0x10) or invalidateAll
            // (0x20).
            if ((dirtyFlags & 0x32L) != 0) {
                if(viewModel != null) {
                    // read viewModel.rowFourEnabled
                    viewModelRowFourEnabled = viewModel.rowFourEnabled;
                }
                // With a null view model this registers null under id 1, which removes any
                // observer held on an earlier rowFourEnabled.
                updateLiveDataRegistration(1, viewModelRowFourEnabled);


                if (viewModelRowFourEnabled != null) {
                    // read viewModel.rowFourEnabled.getValue()
                    viewModelRowFourEnabledGet = viewModelRowFourEnabled.getValue();
                }


                // read safeUnbox(viewModel.rowFourEnabled.getValue())
                rowFourVisible = safeUnbox(viewModelRowFourEnabledGet);
            // safeUnbox above turns a null Boolean into false. A missing view model, LiveData or
            // value therefore gives GONE, and only true gives VISIBLE.
            if((dirtyFlags & 0x32L) != 0) {
                if(rowFourVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (rowFourVisible) ? (View.VISIBLE) : (View.GONE)
                viewModelRowFourEnabledViewVISIBLEViewGONE = ((rowFourVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for rowThreeEnabled under the mask 0x34, with bit 0x4 and registration id
            // 2.
            if ((dirtyFlags & 0x34L) != 0) {
                if(viewModel != null) {
                    // read viewModel.rowThreeEnabled
                    viewModelRowThreeEnabled = viewModel.rowThreeEnabled;
                }
                updateLiveDataRegistration(2, viewModelRowThreeEnabled);


                if (viewModelRowThreeEnabled != null) {
                    // read viewModel.rowThreeEnabled.getValue()
                    viewModelRowThreeEnabledGet = viewModelRowThreeEnabled.getValue();
                }


                // read safeUnbox(viewModel.rowThreeEnabled.getValue())
                rowThreeVisible = safeUnbox(viewModelRowThreeEnabledGet);
            if((dirtyFlags & 0x34L) != 0) {
                if(rowThreeVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (rowThreeVisible) ? (View.VISIBLE) : (View.GONE)
                viewModelRowThreeEnabledViewVISIBLEViewGONE = ((rowThreeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for rowTwoEnabled under the mask 0x38, with bit 0x8 and registration id
            // 3.
            if ((dirtyFlags & 0x38L) != 0) {
                if(viewModel != null) {
                    // read viewModel.rowTwoEnabled
                    viewModelRowTwoEnabled = viewModel.rowTwoEnabled;
                }
                updateLiveDataRegistration(3, viewModelRowTwoEnabled);


                if (viewModelRowTwoEnabled != null) {
                    // read viewModel.rowTwoEnabled.getValue()
                    viewModelRowTwoEnabledGet = viewModelRowTwoEnabled.getValue();
                }


                // read safeUnbox(viewModel.rowTwoEnabled.getValue())
                rowTwoVisible = safeUnbox(viewModelRowTwoEnabledGet);
            if((dirtyFlags & 0x38L) != 0) {
                if(rowTwoVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read (rowTwoVisible) ? (View.VISIBLE) : (View.GONE)
                viewModelRowTwoEnabledViewVISIBLEViewGONE = ((rowTwoVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Visibility is applied under the same masks that computed it, so rows whose bits are
        // clear keep their current state.
        if ((dirtyFlags & 0x38L) != 0) {

            this.rowTwo.setVisibility(viewModelRowTwoEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.rowThree.setVisibility(viewModelRowThreeEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.rowFour.setVisibility(viewModelRowFourEnabledViewVISIBLEViewGONE);
        }
        // Only invalidateAll sets 0x20, so the click listeners are attached once per full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.settingsContainer.setOnClickListener(mCallback1);
            this.textView2.setOnClickListener(mCallback2);
        }
        // The header's bindings run after this binding's views.
        executeBindingsOn(headerBinding);
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {

            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.welvefen.ddstudy.android.activity.ActivitySystemSettings.SystemSettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
        // The cases match the positions 1 and 2 given to mCallback1 and mCallback2. Both forward
        // the clicked view's id, so the view model tells the two views apart by id. Any other
        // position does nothing.
        switch(callbackArg_0) {
            case 1: {
                if (viewModelJavaLangObjectNull && callbackArg_1 != null) {
                    callbackArg_1.getId();
                    viewModel.onClick(callbackArg_1.getId());
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull && callbackArg_1 != null) {
                    callbackArg_1.getId();
                    viewModel.onClick(callbackArg_1.getId());
                }
                break;
            }
        }
    }
    /**
     * The header needs the same lifecycle owner because its LiveData registrations observe only
     * once an owner is set.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        // pass the lifecycle owner on to the included header
        headerBinding.setLifecycleOwner(lifecycle_owner);
    }
}
