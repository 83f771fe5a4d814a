/*
 * Item decoration that pads only the left and right of each item, with startSpacing at the outer
 * edges of the first and last items.
 */
package app.ui.callbacks2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacingDecoration(private val startSpacing: Int, private val endSpacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            // The indexed set maps to Rect.set(left, top, right, bottom). With start 16 and end 4,
            // the first item gets 16/4, middle items 4/4 and the last 4/16, so neighbours sit 8
            // apart.
            outRect[startSpacing, 0, endSpacing] = 0
        } else if (position == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect[endSpacing, 0, startSpacing] = 0
        } else {
            outRect[endSpacing, 0, endSpacing] = 0
        }
    }
}
