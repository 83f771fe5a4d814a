/*
 * Closes the user info details page through the activity's own closePage each time it runs.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

public final class UserInfoDetailsRunnable implements Runnable {
  public final ActivityUserInfoDetails activity;

  public UserInfoDetailsRunnable(ActivityUserInfoDetails activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.closePage();
  }
}
