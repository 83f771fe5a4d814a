/*
 * Starts a search through the search screen's controller each time it runs.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivitySearch;

public final class SearchRunnable implements Runnable {
  public final ActivitySearch activity;

  public SearchRunnable(ActivitySearch activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.getSearchController().search();
  }
}
