package app.ui.callbacks2;

import com.welvefen.ddstudy.view.CleanableEditText;

import n.s.c.Intrinsics;

/**
 * Moves the caret of the captured edit text to the end of its text.
 */
public final class EditTextCursorToEndTask implements Runnable {
    public final CleanableEditText editText;

    public EditTextCursorToEndTask(CleanableEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void run() {
        CleanableEditText editText = this.editText;
        Intrinsics.e(editText, "$it");
        // length() is always a valid index, so this holds for empty text too.
        editText.setSelection(editText.length());
    }
}
