/*
 * Passes each new nickname text, null included, to the dialog view model's validateNickname.
 * Validation therefore runs on every change of the watched value.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class StudentInfoObserver2 implements Observer {
   /**
    * Captured at construction; the observer holds no other state.
    */
   public final ActivityInputStudentInfo.NicknameDialogViewModel viewModel;


   @Override
   public final void onChanged(Object value) {
      ActivityInputStudentInfo.NicknameDialogViewModel viewModel = this.viewModel;
      CharSequence text = (CharSequence) value;
      Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
      viewModel.validateNickname(text);
   }

   public StudentInfoObserver2(ActivityInputStudentInfo.NicknameDialogViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
