package app.ui.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of the given colour and width between the items of a linear list (none after the last),
 * across the list for a vertical one and down it for a horizontal one.
 */
open class ColorDividerDecoration(color: Int, val dividerWidth: Int) : RecyclerView.ItemDecoration() {

    val paint = Paint().apply {
        this.color = color
        strokeWidth = dividerWidth.toFloat()
    }

    protected fun isVertical(parent: RecyclerView): Boolean =
        (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.set(0, 0, 0, 0)
        } else if (isVertical(parent)) {
            outRect.set(0, 0, 0, dividerWidth)
        } else {
            outRect.set(0, 0, dividerWidth, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) >= count - 1) continue
            val lp = child.layoutParams as RecyclerView.LayoutParams
            if (isVertical(parent)) {
                val y = child.bottom + lp.bottomMargin + dividerWidth / 2f
                c.drawLine(parent.paddingLeft.toFloat(), y, (parent.width - parent.paddingRight).toFloat(), y, paint)
            } else {
                val x = child.right + lp.rightMargin + dividerWidth / 2f
                c.drawLine(x, parent.paddingTop.toFloat(), x, (parent.height - parent.paddingBottom).toFloat(), paint)
            }
        }
    }
}
