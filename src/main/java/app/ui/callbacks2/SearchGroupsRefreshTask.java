/*
 * Asks the search groups view model to load its next page of results, as a Runnable that can be
 * posted.
 */
package app.ui.callbacks2;

import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.android.activity.ActivitySearchGroups;

import kotlin.jvm.internal.Intrinsics;

public final class SearchGroupsRefreshTask implements Runnable {
   public final ActivitySearchGroups activity;


   @Override
   public final void run() {
      // Unlike RecommendedGroupsRefreshTask, this calls loadNextPage, not a load of the first
      // page.
      BaseActivity base = this.activity;
      Intrinsics.checkNotNullParameter(base, "this$0");
      int coordinate = ActivitySearchGroups.defaultCoordinate;
      ((ActivitySearchGroups.SearchViewModel) base.getViewModel()).loadNextPage();
   }

   public SearchGroupsRefreshTask(ActivitySearchGroups activity) {
      this.activity = activity;
   }
}
