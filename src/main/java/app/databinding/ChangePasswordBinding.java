/*
 * Abstract holder for the change-password screen's views: a nested header bar binding, the old,
 * new and confirm password inputs, a hint view and a submit view. The constructor passes the
 * observed-slot count up to ViewDataBinding and stores each view it is given. viewModel starts
 * null and is never assigned here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityChangePassword;
import com.welvefen.ddstudy.view.CleanableEditText;

public abstract class ChangePasswordBinding extends ViewDataBinding {

    public final HeaderBarBinding titleBarLayout;

    public final CleanableEditText oldPasswordInput;
    public final CleanableEditText newPasswordInput;
    public final CleanableEditText confirmPasswordEdit;

    public final TextView tokenHintView;
    public final TextView submitText;

    public ActivityChangePassword.ChangePasswordViewModel viewModel;

    public ChangePasswordBinding(Object bindingComponent, View root, int localFieldCount,
                                    CleanableEditText oldPasswordInput, CleanableEditText newPasswordInput, CleanableEditText confirmPasswordEdit,
                                    HeaderBarBinding titleBarLayout,
                                    TextView tokenHintView, TextView submitText) {

        // localFieldCount sizes the base class's table of observed slots, one per id a subclass
        // registers.
        super(bindingComponent, root, localFieldCount);

        this.oldPasswordInput = oldPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.confirmPasswordEdit = confirmPasswordEdit;

        this.titleBarLayout = titleBarLayout;

        this.tokenHintView = tokenHintView;
        this.submitText = submitText;
    }
}
