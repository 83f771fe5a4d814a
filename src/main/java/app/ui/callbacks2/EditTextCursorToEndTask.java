/*
 * Places the caret after the last character of the captured cleanable edit text when run, for
 * example at index 5 for five characters.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.view.CleanableEditText;

import kotlin.jvm.internal.Intrinsics;

public final class EditTextCursorToEndTask implements Runnable {
    public final CleanableEditText editText;

    public EditTextCursorToEndTask(CleanableEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void run() {
        CleanableEditText editText = this.editText;
        Intrinsics.checkNotNullParameter(editText, "$it");
        editText.setSelection(editText.length());
    }
}
