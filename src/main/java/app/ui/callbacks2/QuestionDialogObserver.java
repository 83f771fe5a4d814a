/*
 * Shows or hides the edit-content dialog on the question screen from a Boolean. On the first true
 * value it builds the dialog, keeps its binding on the activity and observes the title with a
 * submit observer. Each true value also posts a move of the cursor to the end of the text. The
 * value is then forwarded to the dialog's showDialog state.
 */
package app.ui.callbacks2;

import android.widget.EditText;

import app.databinding.EditTextBinding;
import app.dialog2.BaseDialog;

import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class QuestionDialogObserver implements Observer {
   public final ActivityQuestionDetails activity;


   @Override
   public final void onChanged(Object value) {
      ActivityQuestionDetails activity = this.activity;
      Boolean visible = (Boolean) value;
      int tipIndex = ActivityQuestionDetails.defaultTipIndex;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // The null binding check means the dialog and its title observer are created only once, so
      // later true values add no duplicate observers.
      if (Intrinsics.areEqual(visible, Boolean.TRUE) && activity.editContentDialogBinding == null) {
         BaseDialog.DefaultBuilder builder = new BaseDialog.DefaultBuilder(activity.getViewModel().getEditContentDialog(), activity);
         activity.editContentDialogBinding = (EditTextBinding) builder.getBinding();
         activity.getViewModel().getEditContentDialog().getTitle().observe(activity, new QuestionDetailsSubmitObserver(activity));
      }

      if (Intrinsics.areEqual(visible, Boolean.TRUE)) {
         EditTextBinding binding = activity.editContentDialogBinding;
         if (binding != null) {
            EditText editText = binding.editText;
            if (editText != null) {
               // Posted rather than run now, so the cursor moves on a later pass of the UI thread.
               editText.post(new MoveCursorToEndRunnable(editText));
            }
         }
      }

      // Forwarded for every value, including false and null.
      activity.getViewModel().getEditContentDialog().showDialog.setValue(visible);
   }

   public QuestionDialogObserver(ActivityQuestionDetails activity) {
      this.activity = activity;
   }
}
