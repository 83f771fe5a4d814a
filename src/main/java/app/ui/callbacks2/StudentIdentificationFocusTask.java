/*
 * Focuses the student identification input field and puts the cursor at the end of its text.
 */
package app.ui.callbacks2;

import android.widget.EditText;

import com.welvefen.ddstudy.android.activity.ActivityStudentIdentification;

import app.databinding.TextInputBinding;

import kotlin.jvm.internal.Intrinsics;

public final class StudentIdentificationFocusTask implements Runnable {
    public final TextInputBinding binding;
    public StudentIdentificationFocusTask(TextInputBinding binding) {this.binding = binding;
    }
    @Override
    public final void run() {
        TextInputBinding textInputBinding = binding;
        Intrinsics.checkNotNullParameter(textInputBinding, "$binding");
        textInputBinding.inputField.requestFocus();
        EditText editText = textInputBinding.inputField;
        // editText.length() is the current text length, so a field holding "12345" gets its cursor
        // at 5, after the last character.
        editText.setSelection(editText.length());
    }
}
