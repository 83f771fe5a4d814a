package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;

import n.s.c.Intrinsics;

import h.o.Observer;

/**
 * Re-validates the nickname on every text change. The text may be null.
 */
public final class StudentInfoObserver2 implements Observer {
   public final ActivityInputStudentInfo.NicknameDialogViewModel viewModel;


   @Override
   public final void onChanged(Object value) {
      ActivityInputStudentInfo.NicknameDialogViewModel viewModel = this.viewModel;
      CharSequence text = (CharSequence) value;
      Intrinsics.e(viewModel, "$viewModel");
      viewModel.validateNickname(text);
   }

   public StudentInfoObserver2(ActivityInputStudentInfo.NicknameDialogViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
