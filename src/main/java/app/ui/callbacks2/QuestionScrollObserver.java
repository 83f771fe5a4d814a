/*
 * When the watched flag turns true, brings the answer list item at a fixed position back into view
 * if its top has scrolled above the list. False and null do nothing.
 */
package app.ui.callbacks2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.QuestionDetailsActivityBinding;
import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class QuestionScrollObserver implements Observer {
   public final ActivityQuestionDetails activity;
   /**
    * The adapter position of the item to check, fixed at construction.
    */
   public final int position;


   @Override
   public final void onChanged(Object value) {
      BaseActivity base = this.activity;
      int position = this.position;
      Boolean visible = (Boolean) value;
      Intrinsics.checkNotNullParameter(base, "this$0");
      if (Intrinsics.areEqual(visible, Boolean.TRUE)) {
         int tipIndex = ActivityQuestionDetails.defaultTipIndex;
         RecyclerView recyclerView = ((QuestionDetailsActivityBinding) base.getBinding()).answerList;
         Intrinsics.checkNotNullExpressionValue(recyclerView, "this@ActivityQuestionDetails.binding.recyclerView");
         // A list with no layout manager is skipped.
         RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
         if (layoutManager != null) {
            // findViewByPosition returns null when the item is not laid out, for example when it
            // is scrolled far off screen. No scroll happens in that case.
            View view = layoutManager.findViewByPosition(position);
            // Scroll back only when the item's top has moved above the visible area
            if (view != null && layoutManager.getDecoratedTop(view) < 0) {
               // Brings the item back into view without animation.
               recyclerView.scrollToPosition(position);
            }
         }
      }

   }

   public QuestionScrollObserver(ActivityQuestionDetails activity, int position) {
      this.activity = activity;
      this.position = position;
   }
}
