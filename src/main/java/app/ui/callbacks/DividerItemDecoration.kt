/*
 * Draws thin horizontal dividers between the rows of a RecyclerView, using the adapter's context
 * for colour and sizes. The line thickness is both the gap reserved under each row in
 * getItemOffsets and the paint's stroke width in onDraw, so the drawn line fills that gap.
 */
package app.ui.callbacks

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.fragments.FragmentArticles

class DividerItemDecoration(val adapter: FragmentArticles.ForumTabAdapter) : RecyclerView.ItemDecoration() {
    val linePaint = Paint()
    val dividerHeight: Int = support.binding.BindingAdapters.dp2px(adapter.context, 0.5)
    val horizontalInset: Int = support.binding.BindingAdapters.dp2px(adapter.context, 16.0)

    init {
        linePaint.color = adapter.context.resources.getColor(R.color.gray_line)
        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.FILL_AND_STROKE
        linePaint.strokeWidth = dividerHeight.toFloat()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every row, the last one included, gets this gap; only the drawing in onDraw skips the
        // last child.
        outRect.set(0, 0, 0, dividerHeight)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val xLeft = parent.paddingLeft + horizontalInset
        val xRight = parent.measuredWidth - parent.paddingRight - horizontalInset
        // 最后一个子View下面不画分割线
        val childCount = parent.childCount - 1
        // With five children laid out, lines are drawn under children 0 to 3; with a single child,
        // none are drawn.
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // Adding half the thickness centres the stroke inside the gap reserved below the
                // child's bottom margin.
                val y = (child.bottom + params.bottomMargin + dividerHeight / 2.0f).toFloat()
                canvas.drawLine(xLeft.toFloat(), y, xRight.toFloat(), y, linePaint)
            }
        }
    }

}
