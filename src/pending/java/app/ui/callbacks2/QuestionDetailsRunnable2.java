package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the answers and comments sections with refreshed titles only when their counts are
 * positive; each check is made separately.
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
      if (((ActivityQuestionDetails.QuestionDetailsViewModel) activity.getViewModel()).answerCount > 0) {
         activity.showAnswers();
         activity.updateAnswerTitle();
      }
      if (((ActivityQuestionDetails.QuestionDetailsViewModel) activity.getViewModel()).commentCount > 0) {
         activity.showComments();
         activity.updateCommentTitle();
      }
   }
}
