/*
 * Builds the exit dialog lazily and copies each observed Boolean into its showDialog flag. The
 * first TRUE creates a BaseDialog.DefaultBuilder from the view model's exit dialog view model and
 * the activity, and keeps the resulting ProfileEditBinding in the activity's settingsBinding.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityInterestSettings;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class InterestSettingsDialogObserver
    implements Observer {

    public final ActivityInterestSettings activity;

    public InterestSettingsDialogObserver(ActivityInterestSettings activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ActivityInterestSettings this_ = activity;
        Boolean it = (Boolean) t;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // The builder runs only on TRUE while settingsBinding is null, so the first binding is
        // reused. FALSE and null never build.
        if (Intrinsics.areEqual(it, Boolean.TRUE) && this_.settingsBinding == null) {
            ActivityInterestSettings.InterestSettingsViewModel vModel
                = (ActivityInterestSettings.InterestSettingsViewModel) this_.getViewModel();
            ProfileEditBinding settingsBinding2 = (ProfileEditBinding) new BaseDialog.DefaultBuilder(vModel.getExitDialogViewModel(), this_).getBinding();
            this_.settingsBinding = settingsBinding2;
        }
        // The exit dialog view model is read again here, and showDialog receives every value,
        // whether or not a binding exists.
        ActivityInterestSettings.InterestSettingsViewModel vModel2 = (ActivityInterestSettings.InterestSettingsViewModel) this_.getViewModel();
        vModel2.getExitDialogViewModel().showDialog.setValue(it);
    }
}
