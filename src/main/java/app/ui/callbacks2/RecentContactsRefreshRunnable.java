/*
 * Refreshes the fragment held by the static recent-contacts screen instance, doing nothing if the
 * instance or its fragment is null. The main activity passed in is not stored.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityMain;
import com.welvefen.ddstudy.android.activity.ActivityRecentContacts;
import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;

public class RecentContactsRefreshRunnable implements Runnable {

  public RecentContactsRefreshRunnable(ActivityMain activityMain) {
  }

  @Override public void run() {
    if (ActivityRecentContacts.getInstance() == null) {
      return;
    }
    if (ActivityRecentContacts.getInstance().fragment == null) {
      return;
    }
    ActivityRecentContacts.getInstance().fragment
          .refreshData();
  }
}
