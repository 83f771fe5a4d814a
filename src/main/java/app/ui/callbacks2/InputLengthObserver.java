/*
 * Watches the text in a text-input dialog and sets the dialog view model's keyboardVisible
 * LiveData to whether the text has at least 4 characters.
 */
package app.ui.callbacks2;

import app.databinding.EditTextBinding2;
import app.ui.dialog.TextInputDialog;
import androidx.lifecycle.MutableLiveData;

public final class InputLengthObserver implements androidx.lifecycle.Observer {
    public final EditTextBinding2 binding;

    public InputLengthObserver(EditTextBinding2 editTextBinding2) {
        this.binding = editTextBinding2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        EditTextBinding2 binding = this.binding;
        CharSequence sequence = (CharSequence) obj;
        TextInputDialog dialog = binding.mViewModel;
        MutableLiveData confirmEnabled;
        // With no view model bound yet there is nothing to update, so the change is dropped.
        if (dialog == null) {
            confirmEnabled = null;
        } else {
            confirmEnabled = dialog.keyboardVisible;
        }
        if (confirmEnabled != null) {
            // For example, "abc" gives false, "abcd" gives true, and null gives false.
            confirmEnabled.setValue(sequence != null && sequence.length() >= 4);
        }
    }
}
