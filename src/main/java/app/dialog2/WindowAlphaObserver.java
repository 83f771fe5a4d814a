/*
 * Applies each non-null alpha from the view model to the dialog window. It edits the window's
 * current layout parameters and passes them to the dialog's onWindowAttributesChanged, which
 * pushes the change to an attached window. A null value keeps the last alpha.
 */
package app.dialog2;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

public final class WindowAlphaObserver implements Observer {
    public final Window window;

    public final BaseDialog dialog;

    public WindowAlphaObserver(Window window, BaseDialog dialog) {
        this.window = window;
        this.dialog = dialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Window window = this.window;
        Dialog dialog = this.dialog;
        Float f = (Float) obj;
        if (f != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.alpha = f.floatValue();
            dialog.onWindowAttributesChanged(attributes);
        }
    }
}
