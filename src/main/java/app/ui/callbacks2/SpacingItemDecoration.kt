package app.ui.callbacks2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every RecyclerView item the same pixel offset on all four sides, so neighbouring items end
 * up twice the spacing apart.
 */
class SpacingItemDecoration constructor(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
