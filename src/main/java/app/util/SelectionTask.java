/*
 * Runnable that moves the cursor to the stored offset; a null offset throws on unboxing, and one
 * outside the text throws IndexOutOfBoundsException.
 */
package app.util;

import android.widget.EditText;

public final class SelectionTask implements Runnable {
    public final EditText editText;
    public final Integer selection;

    public SelectionTask(EditText editText, Integer selection) {
        this.editText = editText;
        this.selection = selection;
    }

    @Override public final void run() {
        editText.setSelection(selection);
    }
}
