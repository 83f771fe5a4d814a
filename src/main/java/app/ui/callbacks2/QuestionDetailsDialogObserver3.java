/*
 * Shows or hides the question details close dialog. The first true value builds its binding and
 * stores it on the activity. Every value is then passed on to the close dialog's showDialog.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionDetailsDialogObserver3 implements Observer {
    public final ActivityQuestionDetails activity;

    public QuestionDetailsDialogObserver3(final ActivityQuestionDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object value) {
        final ActivityQuestionDetails activity = this.activity;
        final Boolean b = (Boolean)value;
        final int defaultTipIndex = ActivityQuestionDetails.defaultTipIndex;
        Intrinsics.checkNotNullParameter((Object)activity, "this$0");
        // Only a true value with no stored closeDialogBinding builds the dialog. False, null and
        // repeated true values skip the builder but still reach showDialog below.
        if (Intrinsics.areEqual((Object)b, (Object)Boolean.TRUE) && activity.closeDialogBinding == null) {
            activity.closeDialogBinding = (ProfileEditBinding)new BaseDialog.DefaultBuilder(activity.getViewModel().getCloseDialog(), activity).getBinding();
        }
        activity.getViewModel().getCloseDialog().showDialog.setValue(b);
    }
}
