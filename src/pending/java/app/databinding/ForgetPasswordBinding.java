package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityForgetPassword;
import com.welvefen.ddstudy.view.CleanableEditText;

/**
 * Forgot-password layout with the phone input.
 */
public abstract class ForgetPasswordBinding extends ViewDataBinding {

    public final CleanableEditText phoneEdit;
    public final HeaderBarBinding toolbar;
    public final TextView titleText;
    public final TextView hintText;
    public ActivityForgetPassword.ForgetPasswordViewModel presenter;

    /**
     * The hintText argument is not stored; the field hintText takes the last argument, hintText2.
     */
    public ForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, CleanableEditText phoneEdit, HeaderBarBinding toolbar, TextView hintText, TextView titleText, TextView hintText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneEdit = phoneEdit;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.hintText = hintText2;
    }
}
