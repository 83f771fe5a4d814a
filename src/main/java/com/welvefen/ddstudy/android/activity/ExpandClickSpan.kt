/*
 * A span without an underline that folds an answer back. It restores the folded text, clears
 * expanded, and sets foldClicked true then posts false, so observers see a single click pulse.
 */
package com.welvefen.ddstudy.android.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ExpandClickSpan(private val viewModel: ActivityQuestionDetails.AnswerViewModel) : ClickableSpan() {

    override fun onClick(widget: View) {
        viewModel.content.setValue(viewModel.foldedText)
        viewModel.expanded.setValue(false)
        viewModel.foldClicked.setValue(true)
        viewModel.foldClicked.postValue(false)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }

}
