/*
 * Reacts to the view model's keyboard flag. True and false each set a soft input mode on the
 * dialog window, then post a different runnable to the decor view. Each runnable is built with the
 * dialog and the input method manager, so it runs on the UI thread after the current pass. A null
 * value changes nothing.
 */
package app.dialog2;

import android.app.Dialog;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import app.base.activity.HideKeyboardRunnable;
import app.permission.ui.ShowKeyboardRunnable;
import androidx.lifecycle.Observer;

public final class ShowKeyboardObserver implements Observer {
    public final BaseDialog dialog;

    public ShowKeyboardObserver(BaseDialog baseDialog) {
        this.dialog = baseDialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Dialog dialog = this.dialog;
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            if (bool.equals(Boolean.TRUE)) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setSoftInputMode(5);
                    // If the input method service is unavailable, the soft input mode is still set
                    // but no runnable is posted.
                    InputMethodManager inputMethodManager = (InputMethodManager) dialog.getContext().getSystemService("input_method");
                    if (inputMethodManager != null) {
                        window.getDecorView().post(new ShowKeyboardRunnable(dialog, inputMethodManager));
                    }
                }
                // Returns here so the hiding branch below runs only for an explicit false.
                return;
            }
            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(3);
                InputMethodManager inputMethodManager = (InputMethodManager) dialog.getContext().getSystemService("input_method");
                if (inputMethodManager != null) {
                    window.getDecorView().post(new HideKeyboardRunnable(dialog, inputMethodManager));
                }
            }
        }
    }
}
