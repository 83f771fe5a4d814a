/*
 * Lets the keyboard's Done action confirm the nickname dialog: on IME_ACTION_DONE it calls confirm
 * on the dialog view model and reports the action as handled.
 */
package app.ui.callbacks2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;

public final class StudentInfoEditorActionListener implements TextView.OnEditorActionListener {
    public final ActivityInputStudentInfo.NicknameDialogViewModel viewModel;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        ActivityInputStudentInfo.NicknameDialogViewModel viewModel = this.viewModel;
        boolean handled;
        // Any other action id returns false, so the text view falls back to its default handling
        // for actions such as Next or Search.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            viewModel.confirm();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public StudentInfoEditorActionListener(ActivityInputStudentInfo.NicknameDialogViewModel nicknameDialogViewModel) {
        this.viewModel = nicknameDialogViewModel;
    }
}
