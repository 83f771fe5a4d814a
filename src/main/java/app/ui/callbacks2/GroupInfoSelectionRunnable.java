/*
 * Moves the cursor in the group-name edit dialog's input to the end of its text, so for "abc" it
 * lands at index 3.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityGroupInfo;

public final class GroupInfoSelectionRunnable implements Runnable {
  public GroupInfoSelectionRunnable(ActivityGroupInfo a){
    activity=a;
  }

  @Override
  public final void run() {
    activity.getDialogEditNameBinding().inputField.setSelection(activity.getDialogEditNameBinding().inputField.length()); 
  }

  public final ActivityGroupInfo activity;
}
