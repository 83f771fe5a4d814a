package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityChangePassword;
import com.welvefen.ddstudy.view.CleanableEditText;

/**
 * Base holder for the change-password layout; the header is a nested binding and confirmText is
 * accepted but not kept in a field.
 */
public abstract class ChangePasswordBinding extends ViewDataBinding {

    public final HeaderBarBinding headerBinding;

    public final CleanableEditText oldPasswordEdit;
    public final CleanableEditText newPasswordEdit;
    public final CleanableEditText confirmPasswordEdit;

    public final TextView submitText;

    /**
     * Left for subclasses to assign; this class never sets it.
     */
    public ActivityChangePassword.ChangePasswordViewModel viewModel;

    public ChangePasswordBinding(Object bindingComponent, View root, int localFieldCount,
                                    CleanableEditText oldPasswordEdit, CleanableEditText newPasswordEdit, CleanableEditText confirmPasswordEdit,
                                    HeaderBarBinding headerBinding,
                                    TextView confirmText, TextView submitText) {

        super(bindingComponent, root, localFieldCount);

        this.oldPasswordEdit = oldPasswordEdit;
        this.newPasswordEdit = newPasswordEdit;
        this.confirmPasswordEdit = confirmPasswordEdit;

        this.headerBinding = headerBinding;

        this.submitText = submitText;
    }
}
