/*
 * Opens a one-to-one chat session from the given activity with an account id made by putting
 * AccountInfo's cloud id prefix before nid. For example, a prefix of "p" and nid "42" give "p42".
 */
package app.ui.callbacks2;

import app.util.AccountInfo;
import com.welvefen.ddstudy.android.activity.ActivityDataProcessor;
import com.welvefen.nim.session.SessionHelper;

public final class StartP2PSessionRunnable implements Runnable {
  public StartP2PSessionRunnable(ActivityDataProcessor a, String s) {
    activity=a;
    nid=s;
  }

  @Override
  public final void run() {
    SessionHelper.startP2PSession(activity,AccountInfo.getCloudIdPrefix()+nid);
  }

  public final ActivityDataProcessor activity;

  public final String nid;
}
