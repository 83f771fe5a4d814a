/*
 * Passes a Boolean on to the dialog view model's showDialog. When the value is true, it first
 * posts a task that focuses the complaint dialog's input field.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfoNew;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class CollectingStudentInfoObserver3 implements Observer {
    public final ActivityCollectingStudentInfoNew activity;

    public CollectingStudentInfoObserver3(final ActivityCollectingStudentInfoNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object value) {
        final ActivityCollectingStudentInfoNew activity = this.activity;
        final Boolean b = (Boolean)value;
        Intrinsics.checkNotNullParameter((Object)activity, "this$0");
        // Intrinsics.areEqual compares the values with null allowed, so a null value skips the focus step.
        if (Intrinsics.areEqual((Object)b, (Object)Boolean.TRUE)) {
            // The focus task is posted to the input field's queue, so CollectingInfoFocusRunnable
            // runs only after this method returns. By then showDialog has already been set below.
            activity.getComplaintDialogBinding().inputField.post((Runnable)new CollectingInfoFocusRunnable(activity));
        }
        ((ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel)activity.getViewModel()).getDialogViewModel().showDialog.setValue(b);
    }
}
