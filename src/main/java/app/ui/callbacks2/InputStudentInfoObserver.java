/*
 * Forwards an observed Boolean to the education dialog view model's showDialog, so that dialog
 * opens or closes with the value.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.InputStudentInfo2Binding;
import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;

import kotlin.jvm.internal.Intrinsics;

public final class InputStudentInfoObserver implements Observer {
    public final ActivityInputStudentInfo activity;

    @Override
    public final void onChanged(Object obj) {
        ActivityInputStudentInfo this$0 = this.activity;
        Boolean it = (Boolean) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // On TRUE the dialog binding is read first through getValue, and the not-null check throws
        // if it is null; FALSE and null go straight to forwarding.
        if (Intrinsics.areEqual(it, Boolean.TRUE)) {
            Object value = this$0.educationDialogBinding.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-educationDialogBinding>(...)");
            InputStudentInfo2Binding binding = (InputStudentInfo2Binding) value;
        }
        this$0.getViewModel().getEducationDialogViewModel().showDialog.setValue(it);
    }

    public InputStudentInfoObserver(ActivityInputStudentInfo this$0) {
        this.activity = this$0;
    }
}
