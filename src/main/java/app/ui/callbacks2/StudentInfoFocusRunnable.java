/*
 * Focuses the student name input and puts the cursor after its last character, e.g. a 5-character
 * name gets the cursor at index 5.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;

public final class StudentInfoFocusRunnable implements Runnable {
  public final ActivityInputStudentInfo activity;

  public StudentInfoFocusRunnable(ActivityInputStudentInfo activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.getContentBinding().nameInput.requestFocus();
    activity.getContentBinding().nameInput.setSelection(activity.getContentBinding().nameInput.length());
  }
}
