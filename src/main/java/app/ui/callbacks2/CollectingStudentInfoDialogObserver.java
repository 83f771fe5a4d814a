/*
 * Shows or hides the success dialog of the student info screen as the observed Boolean changes.
 * The binding is built only once and kept in footerBinding. Every value is then passed to the
 * success dialog's showDialog.
 */
package app.ui.callbacks2;

import app.databinding.ImageTextBinding;
import app.dialog2.BaseDialog.DefaultBuilder;
import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo;
import androidx.lifecycle.Observer;

public final class CollectingStudentInfoDialogObserver implements Observer {
  public CollectingStudentInfoDialogObserver(ActivityCollectingStudentInfo a) {
    activity = a;
  }

  @Override
  public final void onChanged(Object o) {
    Boolean show = (Boolean) o;
    // Boolean.TRUE.equals treats null as false, so only a real true with no stored binding builds
    // the dialog.
    if(Boolean.TRUE.equals(show) && activity.footerBinding == null) {
      activity.footerBinding = (ImageTextBinding)
      new DefaultBuilder<>(((ActivityCollectingStudentInfo.ConsultationViewModel) activity.getViewModel()).getSuccessDialog(), activity).getBinding();
    }
    
    ((ActivityCollectingStudentInfo.ConsultationViewModel) activity.getViewModel()).getSuccessDialog().showDialog.setValue(show);

  }

  public final ActivityCollectingStudentInfo activity;
}
