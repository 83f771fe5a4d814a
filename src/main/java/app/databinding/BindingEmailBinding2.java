/*
 * Typed holder for a code-request form's check button and password field. setViewModel is
 * abstract, so every concrete subclass must implement it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.view.CleanableEditText;

public abstract class BindingEmailBinding2 extends ViewDataBinding {

    public final Button checkButton;
    public final CleanableEditText passwordInput;

    public  com.welvefen.ddstudy.android.activity.ActivityBindingEmail.CodeRequestViewModel viewModel;

    public abstract void setViewModel(com.welvefen.ddstudy.android.activity.ActivityBindingEmail.CodeRequestViewModel viewModel);

    /**
     * The two views become final fields; the constructor assigns nothing to viewModel, so it
     * starts null.
     */
    public BindingEmailBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button checkButton, CleanableEditText passwordInput) {
        super(_bindingComponent, _root, _localFieldCount);

        this.checkButton = checkButton;
        this.passwordInput = passwordInput;
    }
}
