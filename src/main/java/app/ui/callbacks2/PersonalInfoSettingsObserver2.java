/*
 * Shows or hides the logout dialog on the personal info settings page, creating the dialog binding
 * the first time a show is requested.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityPersonalInfoSettings;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalInfoSettingsObserver2 implements Observer<Boolean> {
    public final ActivityPersonalInfoSettings activity;
    public PersonalInfoSettingsObserver2(ActivityPersonalInfoSettings activity) {this.activity = activity;
    }
    @Override
    public final void onChanged(Boolean bool) {
        ActivityPersonalInfoSettings activityPersonalInfoSettings = activity;
        Intrinsics.checkNotNullParameter(activityPersonalInfoSettings, "this$0");
        // The binding is built only for a true value and only while profileBinding is still null.
        // Repeated show requests therefore reuse the one binding instead of building another.
        if (Intrinsics.areEqual(bool, Boolean.TRUE) && activityPersonalInfoSettings.profileBinding == null) {
            // DefaultBuilder is given the logout dialog view model and the activity. Its binding
            // is kept on the activity so the null test above succeeds only once.
            activityPersonalInfoSettings.profileBinding = (ProfileEditBinding) new BaseDialog.DefaultBuilder(
                    ((ActivityPersonalInfoSettings.PersonalInfoViewModel) activityPersonalInfoSettings.getViewModel()).logoutDialogViewModel, activityPersonalInfoSettings).getBinding();
        }
        ((ActivityPersonalInfoSettings.PersonalInfoViewModel) activityPersonalInfoSettings.getViewModel()).logoutDialogViewModel.showDialog.setValue(bool);
    }
}
