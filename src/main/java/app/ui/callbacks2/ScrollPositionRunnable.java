/*
 * Saves the experts list's scroll state into the ExpertItem it holds: the first visible adapter
 * position goes in scrollPosition, and that item's distance above the top padding goes in
 * scrollOffset.
 */
package app.ui.callbacks2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityChooseExpertsToConsult;

public final class ScrollPositionRunnable implements Runnable {
    public final LinearLayoutManager layoutManager;
    public final ActivityChooseExpertsToConsult.ExpertItem host;
    public final RecyclerView recyclerView;

    public ScrollPositionRunnable(ActivityChooseExpertsToConsult.ExpertItem expertItem, LinearLayoutManager linearLayoutManager, RecyclerView recyclerView) {
        this.host = expertItem;
        this.layoutManager = linearLayoutManager;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        // Remember the first visible item and its offset from the top padding
        View view = layoutManager.findViewByPosition(host.scrollPosition = layoutManager.findFirstVisibleItemPosition());
        if (view != null) {
            // For example, a top padding of 16 and a decorated top of -20 give an offset of 36,
            // and an item lined up with the padding gives 0.
            host.scrollOffset = recyclerView.getPaddingTop() - layoutManager.getDecoratedTop(view);
        } else {
            // Without a view the offset falls back to 0, even when scrollPosition is -1.
            host.scrollOffset = 0;
        }
    }
}
