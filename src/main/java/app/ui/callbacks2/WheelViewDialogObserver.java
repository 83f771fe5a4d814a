/*
 * Forwards a show/hide flag to the wheel view dialog in the student-info view model. On true it
 * first reads the lazy delegate, so the dialog's binding exists before the dialog shows.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfoNew;

public final class WheelViewDialogObserver implements androidx.lifecycle.Observer {
  public final ActivityCollectingStudentInfoNew activity;

  public WheelViewDialogObserver(ActivityCollectingStudentInfoNew activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    // Null and false skip the delegate and are passed on unchanged.
    Boolean show = (Boolean) o;
    if (Boolean.TRUE.equals(show)) {
      // Creates the lazily inflated dialog binding before the dialog is shown
      activity.wheelViewDialogBindingDelegate.getValue();
    }
    ((ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel) activity.getViewModel())
        .getWheelViewDialog().showDialog.setValue(show);
  }
}
