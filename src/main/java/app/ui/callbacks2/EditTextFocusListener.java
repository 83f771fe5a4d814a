package app.ui.callbacks2;

import android.view.View;
import android.widget.EditText;

import app.databinding.BusinessMarksBinding2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Focus listener that toggles the clear button of a text field.
 */
public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final EditText editText;
    public final BusinessMarksBinding2 binding;

    public EditTextFocusListener(EditText editText2, BusinessMarksBinding2 binding2) {
        this.editText = editText2;
        this.binding = binding2;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EditText editText2 = this.editText;
        BusinessMarksBinding2 binding2 = this.binding;
        Intrinsics.checkNotNullParameter(editText2, "$it");
        // the clear button shows only while the field has focus and text
        if (hasFocus && editText2.length() > 0) {
            binding2.clearButton.setVisibility(View.VISIBLE);
        } else {
            // GONE, so the hidden button takes no layout space.
            binding2.clearButton.setVisibility(View.GONE);
        }
    }
}
