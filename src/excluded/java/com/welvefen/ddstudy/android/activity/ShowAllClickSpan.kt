/*
 * A clickable span that expands content without an underline: it swaps in the expanded text, moves
 * any hidden items into the visible list, and marks the content as expanded.
 */
package com.welvefen.ddstudy.android.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ShowAllClickSpan(private val viewModel: ActivityQuestionDetails.ContentModel) : ClickableSpan() {

    override fun onClick(widget: View) {
        viewModel.contentText.setValue(viewModel.expandedText)
        // itemsChanged is set only when items were actually moved, so an empty hidden list
        // triggers no list refresh.
        if (viewModel.hiddenItems.size > 0) {
            viewModel.visibleItems.addAll(viewModel.hiddenItems)
            viewModel.itemsChanged.setValue(true)
        }
        viewModel.isExpanded.setValue(true)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }

}
