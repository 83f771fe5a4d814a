/*
 * Moves focus to the second security-code box and places its cursor after its last character.
 */
package app.ui.callbacks2;

import android.text.Editable;
import android.widget.EditText;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode;

import app.databinding.SecurityCodeBinding;
import app.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SecurityCodeFocusTask3 implements Runnable {
    public final ActivitySecurityCode activity;

    public SecurityCodeFocusTask3(ActivitySecurityCode activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BaseActivity baseActivity = activity;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        ((SecurityCodeBinding) baseActivity.getBinding()).codeDigit2.requestFocus();
        SecurityCodeBinding binding = ((SecurityCodeBinding) baseActivity.getBinding());
        EditText editText = binding.codeDigit2;
        SecurityCodeBinding binding2 = ((SecurityCodeBinding) baseActivity.getBinding());
        // The text length is the end position, so a box holding one digit gets its cursor at 1.
        Editable text = binding2.codeDigit2.getText();
        int length = text.length();
        // The selection is set after requestFocus, so the cursor ends at the end of the text
        // whatever position focus gave it.
        editText.setSelection(length);
    }
}
