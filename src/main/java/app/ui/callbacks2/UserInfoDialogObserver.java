/*
 * Shows or hides the identification dialog on the user info screen when an observed Boolean
 * changes. On true, it first forces the activity's lazy dialog binding. On every value, it
 * forwards the Boolean to the showDialog of the lazily created dialog view model.
 */
package app.ui.callbacks2;

import app.databinding.ProfileEditBinding;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

import androidx.lifecycle.Observer;

public final class UserInfoDialogObserver implements Observer {
    public final ActivityUserInfoDetails activity;

    public UserInfoDialogObserver(ActivityUserInfoDetails activityUserInfoDetails) {
        this.activity = activityUserInfoDetails;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityUserInfoDetails activity = this.activity;
        Boolean show = (Boolean) obj;
        // False and null skip the binding step but are still forwarded, so hiding the dialog does
        // not create the binding here.
        if (Boolean.TRUE.equals(show)) {
            // Reading the lazy binding creates the dialog binding before the dialog is shown
            Object value = activity.identificationDialogBindingLazy.getValue();
            ProfileEditBinding dialogBinding = (ProfileEditBinding) value;
        }
        ((activity
                .getViewModel()).identificationDialogViewModelLazy.getValue()).showDialog.setValue(show);
    }
}
