/*
 * Insets each question list item by 12 dp on the left and right and 4 dp below. The first item
 * alone gets an extra 10 dp above it.
 */
package app.ui.callbacks2

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvefen.ddstudy.android.activity.ActivityQuestionList

class QuestionListSpacing(private val list: ActivityQuestionList) : RecyclerView.ItemDecoration() {

    /**
     * Bottom gap between items; e.g. 4 dp at density 2.0 gives 8 px.
     */
    private val smallSpacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        4f,
        list.resources.displayMetrics
    ).toInt()

    /**
     * Left and right inset; e.g. 12 dp at density 2.0 gives 24 px.
     */
    private val largeSpacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        12f,
        list.resources.displayMetrics
    ).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            // Unlike the other two sizes, this top gap is computed on each call for position 0
            // rather than stored.
            val top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                list.resources.displayMetrics
            ).toInt()
            outRect.set(largeSpacing, top, largeSpacing, smallSpacing)
        } else {
            outRect.set(largeSpacing, 0, largeSpacing, smallSpacing)
        }
    }
}
