/*
 * Measures an answer's text in a hidden TextView before drawing, to decide whether to fold it to
 * five lines. It then sets the item's folded and shown text and binds answers from position + 1,
 * so measurement chains answer by answer.
 */
package app.ui.callbacks2

import android.view.ViewTreeObserver
import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails

class QuestionTextPreDrawListener(
    private val details: ActivityQuestionDetails,
    private val item: ActivityQuestionDetails.AnswerViewModel,
    private val items: List<ActivityQuestionDetails.AnswerViewModel>,
    private val position: Int
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        val value = details.binding.textViewHidden.text
        if (value == null || value.isEmpty()) {
            // Returning true lets drawing go on and keeps the listener attached until text
            // appears.
            return true
        }

        details.binding.textViewHidden.viewTreeObserver.removeOnPreDrawListener(this)
        val lineCount = details.binding.textViewHidden.lineCount
        if (lineCount > 5) {
            // Cut the text at the end of the fifth line, leaving room for the ellipsis.
            val lastVisibleLine = details.binding.textViewHidden.layout.getLineEnd(4)
            // e.g. if the fifth line ends at offset 120, the first 116 characters of content0 are
            // kept and "..." is appended.
            item.foldedText = item.content0.substring(0, lastVisibleLine - 4) + "..."
            if (item.expanded.value != true) {
                item.showFold.value = true
            }
        } else {
            item.foldedText = item.content0
        }

        if (item.expanded.value == true) {
            item.content.value = item.unfoldedText
        } else {
            item.content.value = item.foldedText
        }

        details.bindAnswers(items, position + 1)
        // Returning false cancels this draw pass, because bindAnswers has just changed the
        // content.
        return false
    }
}
