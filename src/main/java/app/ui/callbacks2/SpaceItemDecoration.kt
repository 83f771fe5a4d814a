package app.ui.callbacks2

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvefen.ddstudy.android.activity.ActivityAppointmentList

/**
 * A `RecyclerView.ItemDecoration` that adds uniform spacing around child items.
 * The first item also gets top padding.
 *
 * @property activity The activity context, used for screen density.
 */
class SpaceItemDecoration(private val activity: ActivityAppointmentList) : RecyclerView.ItemDecoration() {

    /**
     * 16dp converted to pixels once, e.g. 48 px at density 3.0.
     */
    private val spacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 16f, activity.resources.displayMetrics
    ).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Returns NO_POSITION (-1) for an item being removed, which takes the non-first branch.
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            // The first item gets extra top padding.
            outRect.set(spacing, spacing, spacing, spacing)
        } else {
            // All other items get regular spacing.
            outRect.set(spacing, 0, spacing, spacing)
        }
    }
}
