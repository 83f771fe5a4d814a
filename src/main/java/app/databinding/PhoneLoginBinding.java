/*
 * Connects a phone input form to an ActivityBindingPhone.PhoneInputModel in both directions. From
 * model to view, four LiveData fields tracked as local ids 0 to 3 set bits in mDirtyFlags.
 * executeBindings then writes the confirm button's enabled state, the phone text, and the tip's
 * text and visibility. From view to model, textWatcher copies each edit of phoneInput into mobile.
 * A click comes back through onItemClick, which reads mobile and either calls setUrlType and
 * getData on mViewModel.parent or fills the tip fields, which rebind the tip view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBindingPhone;

public class PhoneLoginBinding extends BindingPhoneBinding2 implements PositionClickListener.ClickHandler {

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Tip view in slot 2: errorMessage sets its text and errorCode its visibility.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        // Runs on each text change in phoneInput and copies the text into mViewModel.mobile. If the
        // view model or its mobile field is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of TextViewBindingAdapter.getTextString(phoneInput)
            //         is TextViewBindingAdapter.getTextString(phoneInput)
            java.lang.String BindingAdapters_getTextStringPhoneInput = null;
            // mViewModel
            ActivityBindingPhone.PhoneInputModel mViewModel = null;
            // Inverse of mViewModel.mobile
            //         is viewModelMobile
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobile = null;

            // mViewModel != null
            boolean viewModelMobileInEnactivityBindingPhonesMainMainContainerViewModelMobileSetValueJavaLangString0 = false;
            // mViewModel.mobile != null
            boolean viewModelMobileInEnactivityBindingPhonesMainMainContainerViewModelMobileSetValueBindingAdapters_getTextStringPhoneInput0 = false;

            // read TextViewBindingAdapter.getTextString(phoneInput)
            BindingAdapters_getTextStringPhoneInput = TextViewBindingAdapter.getTextString(phoneInput);
            // read mViewModel
            mViewModel = PhoneLoginBinding.this.mViewModel;
            // read mViewModel != null
            viewModelMobileInEnactivityBindingPhonesMainMainContainerViewModelMobileSetValueJavaLangString0 = (mViewModel) != (null);
            // Both checks guard the write, so with no view model or no mobile field the typed text
            // is not stored. The second flag stays false unless this first branch ran.
            if (viewModelMobileInEnactivityBindingPhonesMainMainContainerViewModelMobileSetValueJavaLangString0) {


                viewModelMobile = mViewModel.mobile;
                // read mViewModel.mobile != null
                viewModelMobileInEnactivityBindingPhonesMainMainContainerViewModelMobileSetValueBindingAdapters_getTextStringPhoneInput0 = (viewModelMobile) != (null);
            }
            // setValue notifies the mobile observer, which marks bit 0x4 through
            // onChangeViewModelMobile and schedules a rebind of phoneInput.
            if (viewModelMobileInEnactivityBindingPhonesMainMainContainerViewModelMobileSetValueBindingAdapters_getTextStringPhoneInput0) {
                // invoke mViewModel.mobile.setValue(TextViewBindingAdapter.getTextString(phoneInput))
                viewModelMobile.setValue(BindingAdapters_getTextStringPhoneInput);
            }
        }
    };

    /**
     * Four tagged views in slots 0 to 3 and no id-only views, hence the null map.
     */
    public PhoneLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private PhoneLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching onFieldChange cases 0 to 3. Slots
        // 3 and 1 become confirmButton and phoneInput.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[3]
            , (com.welvefen.ddstudy.view.CleanableEditText) bindings[1]
            );
        this.confirmButton.setTag(null);
        this.phoneInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Sets only the full-refresh bit 0x20, replacing the all-ones initial flags. The first
        // pass then attaches the click listener and the text watcher and reads all four fields.
        invalidateAll();
    }

    /**
     * 0x20 is in every read mask from 0x31 to 0x38, and it alone guards the listener and watcher
     * setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (2 == variableId) {
            setViewModel((ActivityBindingPhone.PhoneInputModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 makes the next pass reread all four fields from the new view model and move their
     * observers; the listener and watcher, guarded by 0x20, stay as they are. Passing null leaves
     * the tip visible, since errorCode then unboxes to 0.
     */
    @Override
    public void setViewModel(@Nullable ActivityBindingPhone.PhoneInputModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Ids must match the updateLiveDataRegistration calls: 0 errorCode, 1 enabled, 2 mobile, 3
     * errorMessage. Unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMobile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the other three handlers, this marks its bit only for fieldId 0 and otherwise reports
     * no change.
     */
    private boolean onChangeViewModelError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMobile(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 belongs to errorMessage, which executeBindings reads under id 3 and shows in
     * mboundView2.
     */
    private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads mViewModel once, so the checks and calls below use the same instance. Nothing happens
     * unless there is a view model, the view is non-null and its id is bt_check_password.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mViewModel
        ActivityBindingPhone.PhoneInputModel mViewModel = PhoneLoginBinding.this.mViewModel;

        if (((mViewModel != null) && ((callbackArg_0) != (null)))) {
            callbackArg_0.getId();
            int callbackArg_0GetId = callbackArg_0.getId();
            if (callbackArg_0GetId == R.id.bt_check_password) {
                // Throws NullPointerException if mViewModel.mobile is null; only the view model
                // itself is null-checked.
                java.lang.String password = mViewModel.mobile.getValue();
                // A null or empty mobile value takes the else branch. For example, an empty string
                // sets errorMessage and errorCode 0, which executeBindings applies as
                // View.VISIBLE, showing the tip.
                if (password != null && !password.isEmpty()) {
                    ActivityBindingPhone.BindingViewModel presenter = mViewModel.parent;
                    presenter.setUrlType(11);
                    presenter.getData();
                } else {
                    // show the tip text with the prompt for the missing password
                    mViewModel.errorMessage.setValue("\u8bf7\u8f93\u5165\u5bc6\u7801");
                    // The two LiveData writes reach onFieldChange as bits 0x8 and 0x1, so the next
                    // pass updates the tip's text and visibility together.
                    mViewModel.errorCode.setValue(0);
                }
            }
        }
    }

    /**
     * Snapshots and clears mDirtyFlags under the lock. It then reads each field whose own bit, the
     * view-model bit 0x10 or the full-refresh bit 0x20 is set, for example mask 0x34 for mobile.
     * Finally it writes only the views whose mask matched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mViewModel.error
        LiveData viewModelError = null;
        // safeUnbox(mViewModel.error.getValue())
        int viewModelErrorValueInt = 0;
        // mViewModel.enabled
        LiveData viewModelEnabled = null;
        // safeUnbox(mViewModel.enabled.getValue())
        boolean viewModelEnabledValueBoolean = false;
        // mViewModel.mobile
        LiveData viewModelMobile = null;
        // mViewModel.mobile.getValue()
        java.lang.String viewModelMobileValue1 = null;
        // mViewModel.code
        LiveData viewModelCode = null;
        // mViewModel.code.getValue()
        java.lang.String viewModelCodeValue = null;
        // mViewModel
        ActivityBindingPhone.PhoneInputModel mViewModel = PhoneLoginBinding.this.mViewModel;

        // 0x3f covers all six bits; if none are set, nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                if (mViewModel != null) {
                    viewModelError = mViewModel.errorCode;
                }

                // Registering under id 0 ties errorCode changes to onChangeViewModelError, and a
                // null LiveData drops the observer.
                updateLiveDataRegistration(0, viewModelError);

                // the value is used directly as the visibility of the tip text
                viewModelErrorValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelError != null ? (java.lang.Integer) viewModelError.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (mViewModel != null) {
                    viewModelEnabled = mViewModel.enabled;
                }

                updateLiveDataRegistration(1, viewModelEnabled);

                // read safeUnbox(mViewModel.enabled.getValue())
                viewModelEnabledValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabled != null ? (java.lang.Boolean) viewModelEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (mViewModel != null) {
                    viewModelMobile = mViewModel.mobile;
                }

                updateLiveDataRegistration(2, viewModelMobile);

                if (viewModelMobile != null) {
                    viewModelMobileValue1 = (java.lang.String) viewModelMobile.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (mViewModel != null) {
                    // The LiveData observed under id 3 is errorMessage; its string goes to
                    // mboundView2.
                    viewModelCode = mViewModel.errorMessage;
                }

                updateLiveDataRegistration(3, viewModelCode);

                if (viewModelCode != null) {
                    viewModelCodeValue = (java.lang.String) viewModelCode.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
            // With no view model, enabled unboxes to false and the button is disabled.
            this.confirmButton.setEnabled(viewModelEnabledValueBoolean);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached on a full refresh: the click listener, and the watcher that carries edits
            // back into mobile.
            this.confirmButton.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, textWatcher);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // TextViewBindingAdapter.setText leaves phoneInput alone when its text already
            // matches. A value just copied in by textWatcher is therefore not written back over
            // the user's edit.
            TextViewBindingAdapter.setText(this.phoneInput, viewModelMobileValue1);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelCodeValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // errorCode goes straight to setVisibility, so it must hold View.VISIBLE, INVISIBLE or
            // GONE. A null value unboxes to 0, which is View.VISIBLE.
            this.mboundView2.setVisibility(viewModelErrorValueInt);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel.error
        flag 1 (0x2L): mViewModel.enabled
        flag 2 (0x4L): mViewModel.mobile
        flag 3 (0x8L): mViewModel.code
        flag 4 (0x10L): mViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
