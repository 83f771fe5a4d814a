/*
 * Moves the spinner it holds back to its first entry, position 0.
 */
package app.ui.callbacks2;

import android.widget.Spinner;

public final class SpinnerResetRunnable implements Runnable {
    public final Spinner spinner;

    public SpinnerResetRunnable(Spinner spinner) {
        this.spinner = spinner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.spinner.setSelection(0);
    }
}
