/*
 * Moves the caret of the introduction input to the end of its current text, as a Runnable that can
 * be posted.
 */
package app.ui.callbacks2;

import app.databinding.EditIntroductionBinding;
import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.android.activity.ActivityEditIntroductionOrNickname;

import kotlin.jvm.internal.Intrinsics;

public final class EditTextSelectionTask implements Runnable {
   public final ActivityEditIntroductionOrNickname activity;


   /**
    * setSelection at the text length puts the caret after the last character. For a 12-character
    * text the index is 12, which is the highest valid position.
    */
   @Override
   public final void run() {
      BaseActivity base = this.activity;
      Intrinsics.checkNotNullParameter(base, "this$0");
      ((EditIntroductionBinding) base.getBinding()).introductionInput.setSelection(((EditIntroductionBinding) base.getBinding()).introductionInput.getText().length());
   }

   public EditTextSelectionTask(ActivityEditIntroductionOrNickname activity) {
      this.activity = activity;
   }
}
