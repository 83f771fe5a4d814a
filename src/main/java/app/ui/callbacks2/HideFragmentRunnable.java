/*
 * Hides the business-tags fragment through the activity's hideFragment when run, passing 0 for
 * both of that method's extra arguments. It holds only the activity, so it can be posted and run
 * later.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement;

import kotlin.jvm.internal.Intrinsics;

public final class HideFragmentRunnable implements Runnable {
  public final ActivityBusinessManagement activity;

  public HideFragmentRunnable(ActivityBusinessManagement activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void run() {
    var activity = this.activity;
    int initialTag = ActivityBusinessManagement.initialTag;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.hideFragment(activity.getBusinessTagsFragment(), 0, 0);
  }
}
