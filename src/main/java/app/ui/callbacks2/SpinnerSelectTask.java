/*
 * Selects the item at index 1 of the captured spinner, as a Runnable that can be posted. The index
 * is fixed.
 */
package app.ui.callbacks2;

import android.widget.Spinner;

import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;

import kotlin.jvm.internal.Intrinsics;

public final class SpinnerSelectTask implements Runnable {
   public final Spinner spinner;


   @Override
   public final void run() {
      Spinner spinner = this.spinner;
      Intrinsics.checkNotNullParameter(spinner, "$it");
      spinner.setSelection(1);
   }

   public SpinnerSelectTask(Spinner spinner) {
      this.spinner = spinner;
   }
}
