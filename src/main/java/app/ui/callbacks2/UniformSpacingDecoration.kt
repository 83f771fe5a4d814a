/*
 * Gives every item the same inset on all four sides; e.g. a spacing of 8 leaves 16 px between
 * neighbours, because adjacent insets add up.
 */
package app.ui.callbacks2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class UniformSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
