/*
 * Handles the keyboard action key on the nickname dialog's text field by confirming the nickname
 * through the dialog view model.
 */
package app.ui.callbacks2;

import android.view.KeyEvent;
import android.widget.TextView;

import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;

public final class InputStudentInfoEditorListener implements TextView.OnEditorActionListener {
    public final ActivityInputStudentInfo.NicknameDialogViewModel viewModel;

    public InputStudentInfoEditorListener(ActivityInputStudentInfo.NicknameDialogViewModel nicknameDialogViewModel) {
        this.viewModel = nicknameDialogViewModel;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ActivityInputStudentInfo.NicknameDialogViewModel nicknameDialogViewModel = this.viewModel;
        // 6 is the "done" IME action
        if (i == 6) {
            nicknameDialogViewModel.confirm();
            // Returning true marks the done action as consumed. Any other action returns false and
            // is left to the default handling.
            return true;
        }
        return false;
    }
}
