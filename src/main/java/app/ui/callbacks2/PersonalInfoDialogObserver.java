/*
 * Drives the change dialog held by the personal info settings view model. On a true value with no
 * stored binding, it creates the binding through a DefaultBuilder and stores it on the activity.
 * It then forwards every value to the dialog's showDialog LiveData.
 */
package app.ui.callbacks2;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog.DefaultBuilder;
import com.welvefen.ddstudy.android.activity.ActivityPersonalInfoSettings2;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalInfoDialogObserver implements Observer {
    public final ActivityPersonalInfoSettings2 activity;

    public PersonalInfoDialogObserver(ActivityPersonalInfoSettings2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ActivityPersonalInfoSettings2 self = activity;
        Boolean show = (Boolean) t;
        Intrinsics.checkNotNullParameter(self, "this$0");
        // The null check on dialogBinding makes creation happen once; later true values reuse the
        // stored binding.
        if (Intrinsics.areEqual(show, true) && self.dialogBinding == null) {
            ActivityPersonalInfoSettings2.PersonalInfoViewModel vm = (ActivityPersonalInfoSettings2.PersonalInfoViewModel) self.getViewModel();
            ProfileEditBinding binding = (ProfileEditBinding) new DefaultBuilder(vm.getChangeWeChatDialog(), self).getBinding();
            self.dialogBinding = binding;
        }
        ActivityPersonalInfoSettings2.PersonalInfoViewModel vm = (ActivityPersonalInfoSettings2.PersonalInfoViewModel) self.getViewModel();
        // False and null are forwarded too, so hiding needs no binding.
        vm.getChangeWeChatDialog().showDialog.setValue(show);
    }
}
