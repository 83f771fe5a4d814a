/*
 * Applies each non-null drawable resource id as the dialog window's background; build() in
 * BaseDialog attaches it to the view model's background resource LiveData.
 */
package app.dialog2;

import android.view.Window;

import androidx.lifecycle.Observer;

public final class BackgroundResObserver implements Observer {
    public final Window window;

    public BackgroundResObserver(Window window) {
        this.window = window;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Window window = this.window;
        Integer num = (Integer) obj;
        if (num != null) {
            window.setBackgroundDrawableResource(num.intValue());
        }
    }
}
