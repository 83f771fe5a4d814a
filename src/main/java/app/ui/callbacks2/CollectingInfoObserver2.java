/*
 * Mirrors a Boolean onto the consultation view model's authDialog.showDialog. The first time a
 * true value arrives, it also builds the dialog binding and keeps it in the activity's
 * toolbarBinding field for later calls.
 */
package app.ui.callbacks2;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;
import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class CollectingInfoObserver2 implements Observer<Boolean> {
    public final ActivityCollectingStudentInfo this$0;

    public CollectingInfoObserver2(ActivityCollectingStudentInfo activityCollectingStudentInfo) {
        this.this$0 = activityCollectingStudentInfo;
    }

    @Override
    public final void onChanged(Boolean bool) {
        ActivityCollectingStudentInfo activityCollectingStudentInfo = this.this$0;
        // Only true reaches the build step; false and null just update showDialog and leave the
        // binding as it is.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            // The null check means the builder runs once: later true values reuse the stored
            // binding instead of making another one.
            if (activityCollectingStudentInfo.toolbarBinding == null) {
                activityCollectingStudentInfo.toolbarBinding = (ProfileEditBinding) new BaseDialog.DefaultBuilder<>(((ActivityCollectingStudentInfo.ConsultationViewModel) activityCollectingStudentInfo.getViewModel()).authDialog, activityCollectingStudentInfo).getBinding();
            }
        }
        ((ActivityCollectingStudentInfo.ConsultationViewModel) activityCollectingStudentInfo.getViewModel()).authDialog.showDialog.setValue(bool);
    }
}
