/*
 * Spaces the cards of the horizontal groups list: outer cards get 11dp on their outer side, and
 * every gap between cards gets 1dp from each side. With density 2 that is 22 px at the edges and 2
 * + 2 px between cards.
 */
package com.welvefen.ddstudy.android.fragments

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(val contacts: FragmentRecentContacts) : RecyclerView.ItemDecoration() {
    val edgeSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11f, contacts.resources.displayMetrics).toInt()
    val itemSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, contacts.resources.displayMetrics).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0;

        val childAdapterPosition = parent.getChildAdapterPosition(view)

        // A single card matches position 0 first, so it gets 11dp left and 1dp right.
        when (childAdapterPosition) {
            0 -> {
                outRect.set(edgeSpacing, 0, itemSpacing, 0)
            }
            count - 1 -> {
                outRect.set(itemSpacing, 0, edgeSpacing, 0)
            }
            else -> {
                outRect[itemSpacing, 0, itemSpacing] = 0
            }
        }
    }
}
