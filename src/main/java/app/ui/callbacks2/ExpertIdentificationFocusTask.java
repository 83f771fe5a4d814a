/*
 * Runnable that focuses a text input binding's field and puts the caret after its last character.
 */
package app.ui.callbacks2;

import android.widget.EditText;

import app.databinding.TextInputBinding;
import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification;

import kotlin.jvm.internal.Intrinsics;

public final class ExpertIdentificationFocusTask implements Runnable {
    public final TextInputBinding f$0;

    public ExpertIdentificationFocusTask(TextInputBinding textInputBinding) {
        this.f$0 = textInputBinding;
    }

    public final void run() {
        TextInputBinding textInputBinding = this.f$0;
        Intrinsics.checkNotNullParameter(textInputBinding, "$binding");
        textInputBinding.inputField.requestFocus();
        EditText editText = textInputBinding.inputField;
        // Selection at length() places the caret at the end; a 6-character text gives position 6,
        // an empty one gives 0. Focus is requested first so the caret shows in the focused field.
        editText.setSelection(editText.length());
    }
}
