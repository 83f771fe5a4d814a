/*
 * Reserves space below list rows and paints into it. Rows at adapter positions 1 up to the
 * second-to-last get a 0.5dp divider. The last row gets a 79dp white footer, and position 0 gets
 * nothing. getItemOffsets and onDraw apply the same position rules, so they must be changed
 * together.
 */
package app.ui.callbacks2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityChooseExpertsToConsult

class ExpertListDividerDecoration(val consultActivity: ActivityChooseExpertsToConsult) : RecyclerView.ItemDecoration() {

    /**
     * toInt truncates, so 0.5dp becomes 0px on screens with density below 2 (0.5 × 1.5 = 0.75 →
     * 0), leaving no gap and no line.
     */
    private val dividerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, consultActivity.resources.displayMetrics).toInt()
    private val lastItemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 79f, consultActivity.resources.displayMetrics).toInt()
    private val sidePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, consultActivity.resources.displayMetrics).toInt()
    private val dividerPaint: Paint = Paint()

    init {
        // Stroke width equals the gap height, so a line drawn at the gap's middle fills the gap.
        dividerPaint.style = Paint.Style.FILL_AND_STROKE
        dividerPaint.isAntiAlias = true
        dividerPaint.strokeWidth = dividerHeight.toFloat()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        adapter?.apply {
            val beginningPosition = 1
            val itemTotalCount = itemCount
            val currentItemPosition = parent.getChildAdapterPosition(view)
            // Example with 5 items: positions 1–3 get the divider gap, 4 gets the footer, and 0 or
            // -1 gets nothing. With a single item, position 0 is also the last and gets the
            // footer.
            if (currentItemPosition >= beginningPosition && currentItemPosition < itemTotalCount - 1) {
                outRect.set(0, 0, 0, dividerHeight)
            } else if (currentItemPosition == itemTotalCount - 1) {
                outRect.set(0, 0, 0, lastItemHeight)
            } else {
                outRect.set(0, 0, 0, 0)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.adapter ?: return

        val beginningPosition = 1
        val paddingLeft = parent.paddingLeft
        val paddingRemoved = parent.measuredWidth - parent.paddingRight
        val childCount = parent.childCount
        if (childCount <= 0) {
            return
        }

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Adding the bottom margin puts the drawing inside the offset area that getItemOffsets
            // reserved below the child.
            val bottom = child.bottom + params.bottomMargin
            val currentItemPosition = parent.getChildAdapterPosition(child)
            val itemTotalCount = parent.adapter!!.itemCount

            if (currentItemPosition >= beginningPosition && currentItemPosition < itemTotalCount - 1) {
                val lineY = bottom + dividerHeight / 2f
                // White spans the full width first, then gray is drawn over it inset by 16dp plus
                // padding, so both ends of the divider show white.
                dividerPaint.color = consultActivity.resources.getColor(R.color.white)
                c.drawLine(0f, lineY, parent.measuredWidth.toFloat(), lineY, dividerPaint)
                dividerPaint.color = consultActivity.resources.getColor(R.color.gray_f0f0f0)
                c.drawLine(
                        (paddingLeft + sidePadding).toFloat(),
                        lineY,
                        (paddingRemoved - sidePadding).toFloat(),
                        lineY,
                        dividerPaint
                )
            } else if (currentItemPosition == itemTotalCount - 1) {
                // Fills the footer area reserved below the last row with white.
                dividerPaint.color = consultActivity.resources.getColor(R.color.white)
                c.drawRect(
                        0f,
                        bottom.toFloat(),
                        parent.measuredWidth.toFloat(),
                        bottom + lastItemHeight.toFloat(),
                        dividerPaint
                )
            }
        }
    }
}
