/*
 * Keeps a character counter in the title text in step with the watched text. It shows the current
 * length against the view model's maxLength.
 */
package app.ui.callbacks2;

import app.databinding.AddUserActionRecordBinding;
import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.android.activity.ActivityAddUserActionRecord;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class AddUserActionCounterObserver implements Observer {
   public final ActivityAddUserActionRecord activity;


   @Override
   public final void onChanged(Object value) {
      BaseActivity base = this.activity;
      CharSequence text = (CharSequence) value;
      Intrinsics.checkNotNullParameter(base, "this$0");
      // A null value counts as empty, so the counter reads 0/max instead of failing on length().
      // For example, with maxLength 200 it shows 0/200, and a five-character text shows 5/200.
      if (text == null) {
         ((AddUserActionRecordBinding) base.getBinding()).titleText.setText(Intrinsics.stringPlus("0/", Integer.valueOf(((ActivityAddUserActionRecord.PublishViewModel) base.getViewModel()).maxLength)));
      } else {
         ((AddUserActionRecordBinding) base.getBinding()).titleText.setText(text.length() + "/" + ((ActivityAddUserActionRecord.PublishViewModel) base.getViewModel()).maxLength);
      }

   }

   public AddUserActionCounterObserver(ActivityAddUserActionRecord activity) {
      this.activity = activity;
   }
}
