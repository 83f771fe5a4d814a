package app.ui.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of the given size after every item but the last, filled with the given colour: below
 * each item of a vertical list, right of each item of a horizontal one, and both below and right
 * of each cell of a grid.
 */
class SpaceItemDecoration(color: Int, private val space: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val manager = parent.layoutManager
        outRect.set(0, 0, 0, 0)
        if (position == RecyclerView.NO_POSITION) return
        if (manager is GridLayoutManager) {
            outRect.right = space
            outRect.bottom = space
        } else if (position < count - 1) {
            if ((manager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) {
                outRect.right = space
            } else {
                outRect.bottom = space
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.alpha == 0) return
        val bounds = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // the gap is the decorated bounds outside the child itself
            if (bounds.bottom > child.bottom) {
                c.drawRect(bounds.left.toFloat(), child.bottom.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), paint)
            }
            if (bounds.right > child.right) {
                c.drawRect(child.right.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), paint)
            }
        }
    }
}
