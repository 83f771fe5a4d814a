/*
 * Reloads the recommended groups list from its first page through the screen's view model each
 * time it runs.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityRecommendedGroups;

public final class RecommendedGroupsRunnable implements Runnable {
  public final ActivityRecommendedGroups activity;

  public RecommendedGroupsRunnable(ActivityRecommendedGroups activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    ((ActivityRecommendedGroups.GroupViewModel) activity.getViewModel()).loadFirstPage();
  }
}
