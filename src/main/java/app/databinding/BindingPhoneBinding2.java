/*
 * Holds a confirm button and a clearable phone-number input, with the phone input model kept in
 * mViewModel. The model is read through getViewModel and written through the abstract setViewModel
 * that subclasses supply.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityBindingPhone;
import com.welvefen.ddstudy.view.CleanableEditText;

public abstract class BindingPhoneBinding2 extends ViewDataBinding {
    public final Button confirmButton;
    public final CleanableEditText phoneInput;
    /**
     * The accessor pair is named getViewModel/setViewModel even though the field is mViewModel.
     */
    protected ActivityBindingPhone.PhoneInputModel mViewModel;

    public BindingPhoneBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmButton, CleanableEditText phoneInput) {
        super( _bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.phoneInput = phoneInput;
    }

    public ActivityBindingPhone.PhoneInputModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(ActivityBindingPhone.PhoneInputModel mViewModel);
}
