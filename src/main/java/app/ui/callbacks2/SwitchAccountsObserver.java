/*
 * Shows or hides the switch-accounts confirm dialog. On the first true value it builds the dialog
 * binding with BaseDialog.DefaultBuilder from the view model's confirm dialog and stores it
 * through setProfileBinding. Every value is then forwarded to showDialog.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivitySwitchAccounts;
import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;

public final class SwitchAccountsObserver implements androidx.lifecycle.Observer {
    public final ActivitySwitchAccounts activity;

    public SwitchAccountsObserver(ActivitySwitchAccounts activitySwitchAccounts) {
        this.activity = activitySwitchAccounts;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivitySwitchAccounts activity = this.activity;
        Boolean show = (Boolean) obj;
        // The getProfileBinding null check means the dialog is built once. Null and false skip
        // building and only update visibility.
        if (Boolean.TRUE.equals(show) && activity.getProfileBinding() == null) {
            activity.setProfileBinding((ProfileEditBinding) new BaseDialog.DefaultBuilder(
                    ((ActivitySwitchAccounts.SwitchAccountsViewModel) activity.getViewModel()).getConfirmDialog(), activity).getBinding());
        }
        ((ActivitySwitchAccounts.SwitchAccountsViewModel) activity.getViewModel()).getConfirmDialog().showDialog.setValue(show);
    }
}
