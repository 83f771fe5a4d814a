/*
 * Editor action listener that submits the signature through the dialog view model when the
 * keyboard reports the Done action.
 */
package app.ui.callbacks;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

/** Triggers signature submit when the keyboard Done action fires. */
public final class UserInfoSubmitEditorListener implements TextView.OnEditorActionListener {
    public final ActivityUserInfoDetails.SignatureDialogViewModel viewModel;

    public UserInfoSubmitEditorListener(ActivityUserInfoDetails.SignatureDialogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        ActivityUserInfoDetails.SignatureDialogViewModel viewModel = this.viewModel;
        // Other actions return false so the TextView applies its default handling; returning true
        // after submitting marks the action as consumed.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false;
        viewModel.submitSignature();
        return true;
    }
}
