/*
 * Calls the student-info view model's validateInput on each change of an observed text. The text
 * itself is never read, so every change, null included, triggers validation.
 */
package app.ui.callbacks2;

import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfoNew;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class StudentInfoChangeObserver2 implements Observer {
   public final ActivityCollectingStudentInfoNew activity;

   public StudentInfoChangeObserver2(ActivityCollectingStudentInfoNew activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      BaseActivity activity = this.activity;
      CharSequence text = (CharSequence) value;
      int clinitTrigger = ActivityCollectingStudentInfoNew.clinitTrigger;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      ((ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel) activity.getViewModel()).validateInput();
   }
}
