/*
 * Adds right-side gaps between items on the question details list, with a wider gap after the last
 * item.
 */
package app.ui.callbacks2

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails

class QuestionDetailsSpacing(private val details: ActivityQuestionDetails) : RecyclerView.ItemDecoration() {

    /**
     * 9 dp is converted to pixels once, at construction; e.g. at density 3.0 this is 27 px.
     */
    private val smallSpacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        9f,
        details.resources.displayMetrics
    ).toInt()

    private val largeSpacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        50f,
        details.resources.displayMetrics
    ).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Without an adapter there is no item count to compare against, so no offset is set.
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        // e.g. with 4 items, positions 0 to 2 get smallSpacing on the right and position 3 gets
        // largeSpacing.
        if (position < adapter.itemCount - 1) {
            outRect.set(0, 0, smallSpacing, 0)
        } else {
            outRect.set(0, 0, largeSpacing, 0)
        }
    }
}
