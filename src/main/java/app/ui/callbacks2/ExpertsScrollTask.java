/*
 * Scrolls the experts list horizontally by a pixel offset fixed at construction, as a Runnable
 * that can be posted.
 */
package app.ui.callbacks2;

import app.databinding.RecyclerBinding;
import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.android.activity.ActivityChooseExpertsToConsult;

import kotlin.jvm.internal.Intrinsics;

public final class ExpertsScrollTask implements Runnable {
   public final ActivityChooseExpertsToConsult activity;

   /**
    * Passed to scrollBy as the horizontal amount: a positive value scrolls right, a negative one
    * left, and zero does nothing. The vertical amount is always 0.
    */
   public final int offset;


   @Override
   public final void run() {
      BaseActivity base = this.activity;
      int offset = this.offset;
      Intrinsics.checkNotNullParameter(base, "this$0");
      ((RecyclerBinding) base.getBinding()).viewPagerList.scrollBy(offset, 0);
   }

   public ExpertsScrollTask(ActivityChooseExpertsToConsult activity, int offset) {
      this.activity = activity;
      this.offset = offset;
   }
}
