/*
 * Restores a list scroll position from one packed integer by scrolling the recycler view's linear
 * layout manager to the item and pixel offset encoded in it.
 */
package app.ui.callbacks2

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BusinessManagementBinding2
import androidx.lifecycle.Observer

/**
 * 滚动位置观察者
 */
class ScrollPositionObserver(private val binding: ViewDataBinding) : Observer<Int> {

    override fun onChanged(scrollPosition: Int?) {
        if (scrollPosition != null && scrollPosition >= 0) {
            // High 16 bits: item position, low 16 bits: offset
            val position = scrollPosition shr 16
            // Example: 327712 (0x00050020) gives position 5 and offset 32. Null and negative
            // values are skipped, so the position part never exceeds 15 bits.
            val offset = scrollPosition and 65535
            val layoutManager =
                (binding as BusinessManagementBinding2).recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(position, offset)
        }
    }
}
