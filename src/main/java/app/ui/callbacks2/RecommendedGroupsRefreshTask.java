/*
 * Reloads the recommended groups list from its first page through the view model's loadFirstPage,
 * as a Runnable that can be posted to a view or handler.
 */
package app.ui.callbacks2;

import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.android.activity.ActivityRecommendedGroups;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendedGroupsRefreshTask implements Runnable {
   public final ActivityRecommendedGroups activity;


   @Override
   public final void run() {
      BaseActivity base = activity;
      Intrinsics.checkNotNullParameter(base, "this$0");
      ((ActivityRecommendedGroups.GroupViewModel) base.getViewModel()).loadFirstPage();
   }

   public RecommendedGroupsRefreshTask(ActivityRecommendedGroups activity) {
      this.activity = activity;
   }
}
