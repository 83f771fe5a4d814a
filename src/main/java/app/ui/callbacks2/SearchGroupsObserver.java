/*
 * Switches the search groups screen between its results fragment and the search input. True shows
 * the fragment in the container and focuses the input after a delay. Any other value, null
 * included, hides the keyboard and then the fragment.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivitySearchGroups;

import app.databinding.SearchGroupsBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class SearchGroupsObserver implements Observer {
   public final ActivitySearchGroups activity;


   @Override
   public final void onChanged(Object value) {
      ActivitySearchGroups activity = this.activity;
      Boolean visible = (Boolean) value;
      int coordinate = ActivitySearchGroups.defaultCoordinate;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      if (Intrinsics.areEqual(visible, Boolean.TRUE)) {
         activity.getFragmentViewModelLazy().getValue(); // the fragment finds its view model built with the activity's, also before the hot words arrive
         activity.showFragment(R.id.frameLayout_container, activity.getFragmentModel(), 0, 0);
         // The focus runnable waits 250 ms, so it runs after the showFragment call above has been
         // issued.
         activity.getBinding().emptyState.input.postDelayed(new SearchGroupsFocusRunnable(activity), 250L);
      } else {
         activity.hideKeyboard();
         activity.hideFragment(activity.getFragmentModel(), 0, 0);
      }
   }

   public SearchGroupsObserver(ActivitySearchGroups activity) {
      this.activity = activity;
   }
}
