/*
 * Shows or hides the student info dialog from a Boolean. On true it also posts a focus request on
 * the name input so that request runs after the current pass.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;

public final class StudentInfoDialogObserver implements androidx.lifecycle.Observer {
  public final ActivityInputStudentInfo activity;

  public StudentInfoDialogObserver(ActivityInputStudentInfo activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    Boolean show = (Boolean) o;
    if (Boolean.TRUE.equals(show)) {
      activity.getContentBinding().nameInput.post(new StudentInfoFocusRunnable(activity));
    }
    activity.getViewModel()
        .getDialogModel().showDialog.setValue(show);
  }
}
