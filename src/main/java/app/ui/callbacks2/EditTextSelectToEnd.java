/*
 * Runnable that moves the cursor of an edit text to the end of its current text, for example after
 * five characters, and collapses any selection.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.view.CleanableEditText;

public final class EditTextSelectToEnd implements Runnable {

    public final CleanableEditText editText;

    public EditTextSelectToEnd(CleanableEditText cleanableEditText) {
        this.editText = cleanableEditText;
    }

    @Override
    public final void run() {
        editText.setSelection(editText.length());
    }
}
