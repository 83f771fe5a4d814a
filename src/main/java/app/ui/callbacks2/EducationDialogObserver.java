package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfoNew;

/**
 * Observes a Boolean that opens or closes the education dialog. Its binding must exist before the
 * dialog model is told to show it.
 */
public final class EducationDialogObserver implements androidx.lifecycle.Observer {
  public final ActivityCollectingStudentInfoNew activity;

  public EducationDialogObserver(ActivityCollectingStudentInfoNew activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    Boolean show = (Boolean) o;
    // Null and false skip the binding creation but are still passed on to the dialog model.
    if (Boolean.TRUE.equals(show)) {
      // Creates the lazily inflated dialog binding before the dialog is shown
      activity.educationDialogBindingDelegate.getValue();
    }
    ((ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel) activity.getViewModel())
        .getEducationDialog().showDialog.setValue(show);
  }
}
