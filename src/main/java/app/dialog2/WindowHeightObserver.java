/*
 * Applies each non-null height from the view model to the dialog window's layout parameters, then
 * calls onWindowAttributesChanged so an attached window updates. A null value leaves the height
 * that build() or an earlier value set.
 */
package app.dialog2;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

public final class WindowHeightObserver implements Observer {
    public final Window window;

    public final BaseDialog dialog;

    public WindowHeightObserver(Window window, BaseDialog dialog) {
        this.window = window;
        this.dialog = dialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Window window = this.window;
        Dialog dialog = this.dialog;
        Integer num = (Integer) obj;
        if (num != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.height = num.intValue();
            dialog.onWindowAttributesChanged(attributes);
        }
    }
}
