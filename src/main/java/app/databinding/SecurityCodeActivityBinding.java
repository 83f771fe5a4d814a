/*
 * Binds a screen with a title, four one-character EditText fields with dividers under them, an
 * error text, a resend text and an included header, all driven by a view model set as variable 2.
 * setVariable and the LiveData observers only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads only the view-model
 * values whose bits are set, and pushes them to the views. The four InverseBindingListener fields
 * carry edits the other way, writing each field's text back into its LiveData, which then marks
 * that digit dirty. The included header is invalidated, checked and executed along with this
 * binding, and it receives the same lifecycle owner.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.welvefen.ddstudy.R;

public class SecurityCodeActivityBinding extends SecurityCodeBinding  implements app.ui.click.PositionClickListener.ClickHandler {

    /**
     * Slot 0, the root, holds one include, header_common_databinding, whose binding lands in
     * bindings[12]. The size 16 matches the bindings array that mapBindings fills.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[] {"header_common_databinding"},
            new int[] {12},
            new int[] {com.welvefen.ddstudy.R.layout.header_common_databinding});
        // These views have an id but no bound expression. They fill bindings slots 13 to 15 and
        // reach the base class as constructor arguments.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView1, 13);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView2, 14);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.linearLayout_code, 15);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.view.View divider1;
    public final android.view.View divider2;
    public final android.view.View divider3;
    public final android.view.View divider4;
    public final android.widget.TextView titleView;
    // dirty flags, -1 until the first invalidateAll()
    public long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener firstCodeCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFirstDigit().getValue()
            //         is viewModel.getFirstDigit().setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeDigit1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getFirstDigit()
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelFirstDigit = null;
            // viewModel
            com.welvefen.ddstudy.android.activity.ActivitySecurityCode.SecurityCodeViewModel viewModel = mViewModel;
            // viewModel.getFirstDigit() != null
            boolean viewModelFirstDigitJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelFirstDigit = viewModel.getFirstDigit();

                viewModelFirstDigitJavaLangObjectNull = (viewModelFirstDigit) != (null);
                if (viewModelFirstDigitJavaLangObjectNull) {




                    // Setting the LiveData notifies its observer, onChangeViewModelFirstDigit sets
                    // bit 0x10, and the next executeBindings writes this same text back into
                    // codeDigit1.
                    viewModelFirstDigit.setValue(((java.lang.CharSequence) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same path as firstCodeCallback, for codeDigit2 and viewModel.getSecondDigit(). Its LiveData
     * change sets bit 0x20.
     */
    public androidx.databinding.InverseBindingListener secondCodeCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSecondDigit().getValue()
            //         is viewModel.getSecondDigit().setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeDigit2);
            // localize variables for thread safety
            // viewModel.getSecondDigit() != null
            boolean viewModelSecondDigitJavaLangObjectNull = false;
            // viewModel.getSecondDigit()
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelSecondDigit = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.welvefen.ddstudy.android.activity.ActivitySecurityCode.SecurityCodeViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelSecondDigit = viewModel.getSecondDigit();

                viewModelSecondDigitJavaLangObjectNull = (viewModelSecondDigit) != (null);
                if (viewModelSecondDigitJavaLangObjectNull) {




                    viewModelSecondDigit.setValue(((java.lang.CharSequence) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same path as firstCodeCallback, for codeDigit3 and viewModel.getThirdDigit(). Its LiveData
     * change sets bit 0x40.
     */
    public androidx.databinding.InverseBindingListener thirdCodeCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getThirdDigit().getValue()
            //         is viewModel.getThirdDigit().setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeDigit3);
            // localize variables for thread safety
            // viewModel
            com.welvefen.ddstudy.android.activity.ActivitySecurityCode.SecurityCodeViewModel viewModel = mViewModel;
            // viewModel.getThirdDigit() != null
            boolean viewModelThirdDigitJavaLangObjectNull = false;
            // viewModel.getThirdDigit()
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelThirdDigit = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelThirdDigit = viewModel.getThirdDigit();

                viewModelThirdDigitJavaLangObjectNull = (viewModelThirdDigit) != (null);
                if (viewModelThirdDigitJavaLangObjectNull) {




                    viewModelThirdDigit.setValue(((java.lang.CharSequence) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same path as firstCodeCallback, for codeDigit4 and viewModel.getFourthDigit(). Its LiveData
     * change sets bit 0x80.
     */
    public androidx.databinding.InverseBindingListener fourthCodeCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFourthDigit().getValue()
            //         is viewModel.getFourthDigit().setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeDigit4);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getFourthDigit()
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelFourthDigit = null;
            // viewModel.getFourthDigit() != null
            boolean viewModelFourthDigitJavaLangObjectNull = false;
            // viewModel
            com.welvefen.ddstudy.android.activity.ActivitySecurityCode.SecurityCodeViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelFourthDigit = viewModel.getFourthDigit();

                viewModelFourthDigitJavaLangObjectNull = (viewModelFourthDigit) != (null);
                if (viewModelFourthDigitJavaLangObjectNull) {




                    viewModelFourthDigit.setValue(((java.lang.CharSequence) callbackArg_0));
                }
            }
        }
    };
    // Listener Stub Implementations
    public final android.view.View.OnClickListener mCallback1;

    public SecurityCodeActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 16-slot array. Slots 0 to 11 hold the views this class binds, slot
        // 12 is the header include, and slots 13 to 15 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SecurityCodeActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local field ids, 0 to 7, which matches the cases in onFieldChange
        // and the ids passed to the registration calls in executeBindings.
        super(bindingComponent, root, 8
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (HeaderBarBinding) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing the tags removes the binding markers that mapBindings matched the views by.
        this.codeDigit1.setTag(null);
        this.codeDigit2.setTag(null);
        this.codeDigit3.setTag(null);
        this.codeDigit4.setTag(null);
        // Links the header binding to this one, so a rebind the header requests is routed through
        // this binding.
        setContainedBinding(this.headerBinding);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.divider1 = (android.view.View) bindings[3];
        this.divider1.setTag(null);
        this.divider2 = (android.view.View) bindings[5];
        this.divider2.setTag(null);
        this.divider3 = (android.view.View) bindings[7];
        this.divider3.setTag(null);
        this.divider4 = (android.view.View) bindings[9];
        this.divider4.setTag(null);
        this.errorText.setTag(null);
        this.resendText.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this object.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new app.ui.click.PositionClickListener(this, 1);
        // Runs last, so every field above is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only invalidateAll sets 0x200, and every view mask in executeBindings includes
                // it. This one bit therefore refreshes every value, and it is also the only bit
                // that installs the text watchers and the click listener.
                mDirtyFlags = 0x200L;
        }
        // The header is invalidated too, so its own views refresh when executeBindingsOn runs it
        // at the end of executeBindings.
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
        // Pending work in the header counts as well, so the result is true while either binding
        // still has dirty flags.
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
            // A new view model sets 0x100, which is in every view-model mask, so the next pass
            // re-reads and re-registers all seven observables against the new object. A value of
            // another type throws ClassCastException from this cast.
            this.mViewModel = (com.welvefen.ddstudy.android.activity.ActivitySecurityCode.SecurityCodeViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            // Any other variable id returns false and leaves the flags unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the object was registered under: 0 for the header, 1 for mobile,
        // 2 for stepStates, 3 for tipText, and 4 to 7 for the first to fourth digit. Unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((HeaderBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMobile((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelStepStates((androidx.databinding.ObservableList) object, fieldId);
            case 3 :
                return onChangeViewModelTipText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelFirstDigit((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewModelSecondDigit((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onChangeViewModelThirdDigit((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelFourthDigit((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets its one bit only when fieldId is 0, the whole-object change, and
     * returns true so the base class schedules a rebind. Any other fieldId is ignored. The bits
     * are 0x1 for the header, 0x2 for mobile, 0x4 for stepStates, 0x8 for tipText, and 0x10, 0x20,
     * 0x40 and 0x80 for the first to fourth digit.
     */
    private boolean onChangeViewModelTipText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelTipText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFourthDigit(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelFourthDigit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdDigit(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelThirdDigit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMobile(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondDigit(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelSecondDigit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
    private boolean onChangeViewModelFirstDigit(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelFirstDigit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStepStates(androidx.databinding.ObservableList<java.lang.Boolean> ViewModelStepStates, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.CharSequence viewModelTipTextGet = null;
        java.lang.Boolean viewModelStepStatesGet2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelTipText = null;
        java.lang.CharSequence viewModelMobileGet = null;
        com.welvefen.ddstudy.android.activity.ActivitySecurityCode.SecurityCodeViewModel viewModel = null;
        java.lang.Boolean viewModelStepStatesGet3 = null;
        java.lang.Boolean viewModelStepStatesGet0 = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelFourthDigit = null;
        java.lang.CharSequence viewModelThirdDigitGet = null;
        java.lang.CharSequence viewModelSecondDigitGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelThirdDigit = null;
        java.lang.Boolean viewModelStepStatesGet1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelSecondDigit = null;
        java.lang.CharSequence viewModelFirstDigitGet = null;
        java.lang.CharSequence viewModelFourthDigitGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelFirstDigit = null;
        androidx.databinding.ObservableList<java.lang.Boolean> viewModelStepStates = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelMobile = null;
    
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        viewModel = mViewModel;
        // 0x3fe covers bits 0x2 to 0x200, which is every bit except the header's 0x1. A
        // header-only change therefore skips all view-model reads.
        if ((dirtyFlags & 0x3feL) != 0) {


            // Each block runs when its own observable's bit, the view-model bit 0x100 or the
            // invalidate bit 0x200 is set. For example, 0x302 is 0x2 for mobile plus 0x100 plus
            // 0x200, so a setVariable alone enters all seven blocks.
            if ((dirtyFlags & 0x302L) != 0) {
                if(viewModel != null) {
                    // read viewModel.getMobile()
                    viewModelMobile = viewModel.getMobile();
                }
                // Registration runs even when the view model is null. Passing null under id 1
                // drops any observer still held on an earlier mobile LiveData.
                updateLiveDataRegistration(1, viewModelMobile);


                if (viewModelMobile != null) {
                    // read viewModel.getMobile().getValue()
                    viewModelMobileGet = viewModelMobile.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if(viewModel != null) {
                    // read viewModel.getStepStates()
                    viewModelStepStates = viewModel.getStepStates();
                }
                // updateRegistration is used instead of the LiveData form because stepStates is an
                // ObservableList. Its changes arrive as local field id 2.
                updateRegistration(2, viewModelStepStates);


                // The indices map to views as [0] to divider1, [1] to divider2, [2] to divider3
                // and [3] to divider4. The suffixes on the local names do not follow the indices,
                // so trace them at the setViewVisible calls. getFromList gives null for an index
                // past the end, so a two-entry list leaves divider3 and divider4 with null.
                if (viewModelStepStates != null) {
                    // read viewModel.getStepStates()[3]
                    viewModelStepStatesGet2 = getFromList(viewModelStepStates, 3);
                    // read viewModel.getStepStates()[1]
                    viewModelStepStatesGet3 = getFromList(viewModelStepStates, 1);
                    // read viewModel.getStepStates()[2]
                    viewModelStepStatesGet0 = getFromList(viewModelStepStates, 2);
                    // read viewModel.getStepStates()[0]
                    viewModelStepStatesGet1 = getFromList(viewModelStepStates, 0);
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if(viewModel != null) {
                    // read viewModel.getTipText()
                    viewModelTipText = viewModel.getTipText();
                }
                updateLiveDataRegistration(3, viewModelTipText);


                if (viewModelTipText != null) {
                    // read viewModel.getTipText().getValue()
                    viewModelTipTextGet = viewModelTipText.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if(viewModel != null) {
                    // read viewModel.getFirstDigit()
                    viewModelFirstDigit = viewModel.getFirstDigit();
                }
                updateLiveDataRegistration(4, viewModelFirstDigit);


                if (viewModelFirstDigit != null) {
                    // read viewModel.getFirstDigit().getValue()
                    viewModelFirstDigitGet = viewModelFirstDigit.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if(viewModel != null) {
                    // read viewModel.getSecondDigit()
                    viewModelSecondDigit = viewModel.getSecondDigit();
                }
                updateLiveDataRegistration(5, viewModelSecondDigit);


                if (viewModelSecondDigit != null) {
                    // read viewModel.getSecondDigit().getValue()
                    viewModelSecondDigitGet = viewModelSecondDigit.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if(viewModel != null) {
                    // read viewModel.getThirdDigit()
                    viewModelThirdDigit = viewModel.getThirdDigit();
                }
                updateLiveDataRegistration(6, viewModelThirdDigit);


                if (viewModelThirdDigit != null) {
                    // read viewModel.getThirdDigit().getValue()
                    viewModelThirdDigitGet = viewModelThirdDigit.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if(viewModel != null) {
                    // read viewModel.getFourthDigit()
                    viewModelFourthDigit = viewModel.getFourthDigit();
                }
                updateLiveDataRegistration(7, viewModelFourthDigit);


                if (viewModelFourthDigit != null) {
                    // read viewModel.getFourthDigit().getValue()
                    viewModelFourthDigitGet = viewModelFourthDigit.getValue();
                }
            }
        }
        // From here each view is written under the same mask that gated its read, so a view is
        // touched only when its value may have changed.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeDigit1, viewModelFirstDigitGet);
        }
        // Only invalidateAll sets 0x200, so the four watchers and the resend click listener are
        // installed once per invalidateAll and not on each data change.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeDigit1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstCodeCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeDigit2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondCodeCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeDigit3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdCodeCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeDigit4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fourthCodeCallback);
            this.resendText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeDigit2, viewModelSecondDigitGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeDigit3, viewModelThirdDigitGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeDigit4, viewModelFourthDigitGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // When the view model or its mobile LiveData is null, null is passed as the title
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelMobileGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Null reaches setViewVisible when the view model, the list or an entry is missing.
            BindingAdapters.setViewVisible(this.divider1, viewModelStepStatesGet1);
            BindingAdapters.setViewVisible(this.divider2, viewModelStepStatesGet3);
            BindingAdapters.setViewVisible(this.divider3, viewModelStepStatesGet0);
            BindingAdapters.setViewVisible(this.divider4, viewModelStepStatesGet2);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // errorText follows tipText under the mask 0x308.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelTipTextGet);
        }
        // Runs the header's own pending bindings after this binding's views are updated.
        executeBindingsOn(headerBinding);
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {

            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.welvefen.ddstudy.android.activity.ActivitySecurityCode.SecurityCodeViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // The position argument is not checked because mCallback1 is the only listener here.
            // The clicked view's id goes to the view model, and a null view model or view makes
            // the click a no-op.
            if (viewModelJavaLangObjectNull && callbackArg_1 != null) {
                callbackArg_1.getId();
                viewModel.onClick(callbackArg_1.getId());
            }
    }
    /**
     * LiveData registrations observe only once a lifecycle owner is set, so the header needs the
     * same owner to follow its own LiveData.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        // pass the lifecycle owner on to the included header
        headerBinding.setLifecycleOwner(lifecycle_owner);
    }
}
