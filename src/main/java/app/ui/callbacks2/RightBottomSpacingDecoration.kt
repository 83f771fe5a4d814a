package app.ui.callbacks2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView ItemDecoration that adds spacing to the right and bottom of items.
 *
 * @param spacing The spacing in pixels to apply to the right and bottom of each item.
 */
class RightBottomSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Apply spacing to the right and bottom of each item.
        outRect[0, 0, spacing] = spacing
    }
}
