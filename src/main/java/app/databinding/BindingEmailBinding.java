/*
 * Abstract binding for an email entry layout, exposing a submit button, two clearable inputs for
 * the address and its confirmation, and a message text view, all fixed at construction. It also
 * keeps the email input view model, which subclasses store through setViewModel and callers read
 * back with getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityBindingEmail.EmailInputViewModel;
import com.welvefen.ddstudy.view.CleanableEditText;

public abstract class BindingEmailBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final CleanableEditText emailInput;
    @NonNull
    public final CleanableEditText confirmInput;
    @NonNull
    public final TextView messageText;
    /**
     * Starts as null until a subclass stores a model in setViewModel.
     */
    protected EmailInputViewModel viewModel;

    public BindingEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, CleanableEditText emailInput, CleanableEditText confirmInput, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.confirmInput = confirmInput;
        this.messageText = messageText;
    }

    public EmailInputViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable EmailInputViewModel viewModel);
}
