/*
 * Makes the main activity show its status tip with an IM connecting message when this task is run.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityMain;

public final class ImConnectingRunnable implements Runnable {
  public ImConnectingRunnable(ActivityMain a) {
    activity = a;
  }

  @Override
  public final void run() {
    activity.showStatusTip(true,"IM连接中，请稍后…",0);
  }

  public final ActivityMain activity;
}
