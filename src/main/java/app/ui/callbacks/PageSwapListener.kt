/*
 * Keeps banner indicator dots in step with the pager: the current dot index follows the new page,
 * the old dot gets width firstRank and the new one secondRank.
 */
package app.ui.callbacks

import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager

class PageSwapListener(val fragment: androidx.databinding.BaseObservable, val firstRank: Int, val secondRank: Int) : RecyclerViewAsViewPager.OnItemChangeListener {
    override fun onItemChanged(position: Int, newPos: Int) {
        // Throws ClassCastException unless the observable is a BannerViewModel; both positions
        // must be valid indexes into dots.
        val data = fragment as FragmentAskSomeone.BannerViewModel
        if (newPos != data.currentDot.getValue()) {
            data.currentDot.setValue(newPos)
        }
        data.dots[position].imageWidth.setValue(firstRank)
        // When position equals newPos the second write wins, leaving that dot at secondRank.
        data.dots[newPos].imageWidth.setValue(secondRank)
    }

    override fun onItemSettled(newPos: Int) {
    }

    override fun onItemScrolled(position: Int, itemFracMove: Float, scrolledByPixels: Int) {
    }

}
