/*
 * Holds the views of a password-reset screen: a clearable mobile-number field, a header bar, a
 * submit button and a tip text, plus the reset view model. The constructor hands setup to the
 * data-binding base and then stores the views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityForgetPassword;
import com.welvefen.ddstudy.view.CleanableEditText;

public abstract class ForgetPasswordBinding extends ViewDataBinding {

    public final CleanableEditText mobileEdit;
    public final HeaderBarBinding toolbar;
    public final TextView submitButton;
    public final TextView tipView;
    /**
     * Public and not set in the constructor, so it stays null until a caller assigns it.
     */
    public ActivityForgetPassword.ForgetPasswordViewModel viewModel;

    /**
     * The tipView argument is not stored; the field tipView takes the last argument, hintText2.
     */
    public ForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, CleanableEditText mobileEdit, HeaderBarBinding toolbar, TextView tipView, TextView submitButton, TextView hintText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mobileEdit = mobileEdit;
        this.toolbar = toolbar;
        this.submitButton = submitButton;
        this.tipView = hintText2;
    }
}
