/*
 * Finds the mask image view inside one list item and registers it as the activity's shared element
 * under the key img. It then resumes the activity's postponed enter transition. The item is
 * located by the layout position given at construction. If there is no view holder at that
 * position, or the item lacks the view, nothing is registered, but the transition is still
 * resumed.
 */
package app.ui.callbacks2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

import kotlin.jvm.internal.Intrinsics;

public final class ItemMaskRunnable implements Runnable
{
    public final RecyclerView recyclerView;
    public final int position;
    public final ActivityUserInfoDetails activity;
    
    public ItemMaskRunnable(final RecyclerView recyclerView, final int position, final ActivityUserInfoDetails activity) {
        this.recyclerView = recyclerView;
        this.position = position;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        final RecyclerView $recyclerView = this.recyclerView;
        final int $position = this.position;
        final ActivityUserInfoDetails activity = this.activity;
        Intrinsics.checkNotNullParameter((Object)$recyclerView, "$recyclerView");
        Intrinsics.checkNotNullParameter((Object)activity, "this$0");
        // findViewHolderForLayoutPosition returns null when no holder is laid out at that
        // position, for example one scrolled off screen. That case leaves viewById null.
        final RecyclerView.ViewHolder findViewHolderForLayoutPosition = $recyclerView.findViewHolderForLayoutPosition($position);
        View viewById;
        if (findViewHolderForLayoutPosition != null) {
            final View itemView = findViewHolderForLayoutPosition.itemView;
            if (itemView != null) {
                viewById = itemView.findViewById(R.id.maskImageView);
            }
            else {
                viewById = null;
            }
        }
        else {
            viewById = null;
        }
        if (viewById != null) {
            // The map is cleared before the put, so it ends up holding only this one view.
            activity.sharedElementViews.clear();
            activity.sharedElementViews.put("img", viewById);
        }
        // This runs on both paths, found or not, so the postponed enter transition is resumed
        // either way.
        activity.supportStartPostponedEnterTransition();
    }
}
