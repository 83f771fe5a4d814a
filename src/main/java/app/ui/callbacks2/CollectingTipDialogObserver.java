/*
 * Observes a Boolean for the tip dialog on the student info collection screen. On true it reaches
 * the dialog binding, then it pushes the show state to the dialog view model.
 */
package app.ui.callbacks2;

import app.databinding.ProfileEditBinding;
import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfoNew;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class CollectingTipDialogObserver implements Observer {
    public final ActivityCollectingStudentInfoNew activity;

    public CollectingTipDialogObserver(ActivityCollectingStudentInfoNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ActivityCollectingStudentInfoNew self = activity;
        Boolean show = (Boolean) t;
        Intrinsics.checkNotNullParameter(self, "this$0");
        // Collapses the nullable Boolean to a plain flag, so null and false both become false.
        boolean showDialog = Intrinsics.areEqual(show, true);
        if (Intrinsics.areEqual(show, true)) {
            // Touching the lazy binding makes sure the dialog view exists before it is shown
            Object value = self.dialogViewModel.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-tipDialogBinding>(...)");
            ProfileEditBinding binding = (ProfileEditBinding) value;
        }
        ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel vm = (ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel) self.getViewModel();
        // The normalized flag is published rather than the raw value, so a null input hides the
        // dialog.
        Boolean valueOf = Boolean.valueOf(showDialog);
        vm.getDialogViewModel().showDialog.setValue(valueOf);
    }
}
