/*
 * Moves the cursor of the set-new-password input field to the end of its text. The field and its
 * text are read through the activity's binding on each run, so the length used is the one current
 * at run time.
 */
package app.ui.callbacks2;

import android.text.Editable;
import android.widget.EditText;

import app.databinding.SetNewPasswordBinding;

import com.welvefen.ddstudy.android.activity.ActivitySetNewPassword;

public final class PasswordCursorRunnable implements Runnable {
    public final ActivitySetNewPassword activity;

    public PasswordCursorRunnable(ActivitySetNewPassword activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivitySetNewPassword this$0=activity;
        EditText editText=this$0.getBinding().input;
        SetNewPasswordBinding binding1=this$0.getBinding();
        Editable text=binding1.input.getText();
        int length=text.length();
        editText.setSelection(length);
    }
}
