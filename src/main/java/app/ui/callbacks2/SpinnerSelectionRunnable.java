/*
 * Selects the item at index 2 of the captured spinner when run. Indexes count from zero, so this
 * is the third item.
 */
package app.ui.callbacks2;

import android.widget.Spinner;

import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;

import kotlin.jvm.internal.Intrinsics;

public final class SpinnerSelectionRunnable implements Runnable {
  public final Spinner spinner;

  public SpinnerSelectionRunnable(Spinner spinner) {
    super();
    this.spinner = spinner;
  }

  @Override
  public final void run() {
    Spinner spinner = this.spinner;
    Intrinsics.checkNotNullParameter(spinner, "$it");
    spinner.setSelection(2);
  }
}
