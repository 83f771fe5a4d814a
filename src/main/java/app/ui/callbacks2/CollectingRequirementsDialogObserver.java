/*
 * Shows or hides a notify dialog from a Boolean signal. The first true value builds the dialog
 * through BaseDialog.DefaultBuilder from the notify dialog view model and caches its binding in
 * the activity's dialogBinding. Every value is then forwarded to that view model's showDialog.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityCollectingRequirementsInfo2;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class CollectingRequirementsDialogObserver implements Observer {
    public final ActivityCollectingRequirementsInfo2 activity;

    public CollectingRequirementsDialogObserver(ActivityCollectingRequirementsInfo2 activityCollectingRequirementsInfo2) {
        this.activity = activityCollectingRequirementsInfo2;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityCollectingRequirementsInfo2 activityCollectingRequirementsInfo2 = this.activity;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(activityCollectingRequirementsInfo2, "this$0");
        // The dialogBinding null check limits the build to one per activity. A null value fails
        // the TRUE comparison, so nothing is built, but the null is still forwarded to showDialog
        // below.
        if (Intrinsics.areEqual((Object) bool, (Object) Boolean.TRUE) && activityCollectingRequirementsInfo2.dialogBinding == null) {
            Object binding = new BaseDialog.DefaultBuilder<>(((ActivityCollectingRequirementsInfo2.RequirementsViewModel) activityCollectingRequirementsInfo2.getViewModel()).getNotifyDialogViewModel(), activityCollectingRequirementsInfo2).getBinding();
            activityCollectingRequirementsInfo2.dialogBinding = (ProfileEditBinding) binding;
        }
        ((ActivityCollectingRequirementsInfo2.RequirementsViewModel) activityCollectingRequirementsInfo2.getViewModel()).getNotifyDialogViewModel().showDialog.setValue(bool);
    }
}
