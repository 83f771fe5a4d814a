/*
 * Finishes a postponed shared-element enter transition on the expert selection screen, first
 * registering a list item's image as the shared element if that item is laid out.
 */
package app.ui.callbacks2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityChooseExpertsToConsult;

public final class ExpertTransitionRunnable implements Runnable {
  public final RecyclerView recyclerView;
  public final int position;
  public final ActivityChooseExpertsToConsult activity;

  public ExpertTransitionRunnable(
      RecyclerView recyclerView, int position, ActivityChooseExpertsToConsult activity) {
    this.recyclerView = recyclerView;
    this.position = position;
    this.activity = activity;
  }

  @Override
  public void run() {
    // The holder is null when no item is bound at this layout position, for example when it is
    // scrolled off screen.
    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
    View view = null;
    if (holder != null) {
      View itemView = holder.itemView;
      if (itemView != null) {
        view = itemView.findViewById(R.id.maskImageView);
      }
    }
    // The map is replaced only when a view was found; otherwise the earlier entries stay.
    if (view != null) {
      activity.sharedElementViews.clear();
      activity.sharedElementViews.put("img", view);
    }
    // Runs on every path, so the postponed transition is started even without a matching view.
    activity.supportStartPostponedEnterTransition();
  }
}
