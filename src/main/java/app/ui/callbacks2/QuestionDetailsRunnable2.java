package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the answers, measured and folded, only when there are any; the screen has no comments
 * section.
 */
public final class QuestionDetailsRunnable2 implements Runnable {
   public final ActivityQuestionDetails activity;

   public QuestionDetailsRunnable2(ActivityQuestionDetails activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      ActivityQuestionDetails activity = this.activity;
      int clinitTrigger = ActivityQuestionDetails.clinitTrigger;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      if (activity.getViewModel().getAnswers().size() > 0) {
         activity.bindAnswers(activity.getViewModel().getAnswers(), 0);
      }
   }
}
