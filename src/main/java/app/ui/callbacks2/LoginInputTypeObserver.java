/*
 * Switches the password field between visible and masked input whenever the visibility flag
 * changes.
 */
package app.ui.callbacks2;

import android.text.InputType;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import app.databinding.ActivityLoginBinding;
import com.welvefen.ddstudy.android.activity.ActivityLogin;

/**
 * The password login screen's eye toggle: the password shows as plain text or as dots, and the
 * caret stays at the end of what was typed.
 */
public final class LoginInputTypeObserver implements Observer<Boolean> {
    public final ActivityLogin activity;

    public LoginInputTypeObserver(ActivityLogin activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean visible) {
        EditText password = activity.getBinding().passwordEdit;
        // Both input types keep the text class and differ only in their variation. A null value
        // counts as hidden.
        password.setInputType(Boolean.TRUE.equals(visible)
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Changing the input type can move the caret, so it is put back after the last character;
        // with 8 characters typed it goes to 8.
        password.setSelection(password.getText().length());
    }
}
