/*
 * Draws a vertical line to the right of each RecyclerView child whose adapter is a
 * SingleTextAdapter2. Each line is inset 8dp beyond the top and bottom padding. Drawing stops
 * before the last data item, or at the first child whose next item is a ButtonViewModel with
 * btnType 2.
 */
package com.welvefen.ddstudy.android.activity

import android.graphics.Canvas
import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView
import app.ui.decoration.ColorDividerDecoration
import app.gallery.SingleTextAdapter2

class QuestionDividerDecoration(
    private val details: ActivityQuestionDetails,
    width: Int,
    height: Int
) : ColorDividerDecoration(width, height) {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val resources = details.resources
        val paddingVertical =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
                .toInt()
        val top = parent.paddingTop + paddingVertical
        val bottom = parent.measuredHeight - parent.paddingBottom - paddingVertical
        val childCount = parent.childCount
        // Returns without drawing when the adapter is null.
        val list = (parent.adapter as SingleTextAdapter2<*>?)?.data ?: return
        for (i in 0 until childCount - 1) {
            // Every next item is cast to ButtonViewModel. Returning rather than skipping means no
            // divider is drawn for any later child either.
            if (i >= list.size - 1 || (list[i + 1] as ActivityQuestionDetails.ButtonViewModel).btnType == 2) return
            val childAt = parent.getChildAt(i)
            val lp = childAt.layoutParams as RecyclerView.LayoutParams
            // The line sits at the child's right edge plus its right margin plus half the divider
            // width. For example, right 200, margin 0 and width 2 give x = 201.
            val left = (childAt.right + lp.rightMargin + dividerWidth / 2f).toFloat()
            c.drawLine(left, top.toFloat(), left, bottom.toFloat(), paint)
        }
    }
}
