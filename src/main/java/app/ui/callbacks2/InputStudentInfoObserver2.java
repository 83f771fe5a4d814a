/*
 * Drives the nickname dialog. On true it fills the dialog's text field with the current nickname
 * and posts InputStudentFocusRunnable on that field. It then copies the value into the nickname
 * dialog view model's showDialog.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;

import kotlin.jvm.internal.Intrinsics;

public final class InputStudentInfoObserver2 implements Observer<Object> {
    public final ActivityInputStudentInfo activity;

    public InputStudentInfoObserver2(ActivityInputStudentInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object _argument) {
        Boolean show=(Boolean)_argument;
        if(Intrinsics.areEqual(show,true)){
            activity.getNameDialogBinding().editText.setText(activity.getViewModel().getNickname().getValue());
            // Posting runs the focus step later on the field's queue, after this call has
            // returned.
            activity.getNameDialogBinding().editText.post(new InputStudentFocusRunnable(activity));
        }
        ActivityInputStudentInfo.InputStudentInfoViewModel viewModel=activity.getViewModel();
        viewModel.getNicknameDialogViewModel().showDialog.setValue(show);
    }
}
