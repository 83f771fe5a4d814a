/*
 * Works only while ActivityMain's current activity is ActivityRecentContacts. It reaches the list
 * through that activity's static instance and the fragment's binding and view model. The scroll
 * distance assumes every row is 81dp tall, and a 44dp toolbar is subtracted. A 51dp correction
 * applies when a non-conversation row is involved.
 */
package app.ui.callbacks2

import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecentContactsBinding2
import com.welvefen.ddstudy.android.activity.ActivityMain
import com.welvefen.ddstudy.android.activity.ActivityRecentContacts
import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts
import com.netease.nim.uikit.business.recent.TeamMemberAitHelper

// Double tap on the recent contacts screen scrolls to the next matching conversation below the visible ones, or else to one above them
class RecentContactsDoubleTapListener(private val mainActivity: ActivityMain) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val curActivity = mainActivity.currentActivity
        if (curActivity !is ActivityRecentContacts) {
            // Returning false leaves the event unconsumed; every later path returns true, even
            // when nothing scrolls.
            return false
        }

        val recentContactsActivity = ActivityRecentContacts.getInstance() ?: return false

        val fragment = recentContactsActivity.fragment ?: return false

        val binding = fragment.binding as RecentContactsBinding2
        val viewModel = fragment.viewModel as FragmentRecentContacts.RecentContactsViewModel
        val listView = binding.recyclerView
        val layoutManager = listView.layoutManager

        if (layoutManager !is LinearLayoutManager) {
            return true
        }

        val items = viewModel.items
        // Lists of three entries or fewer are never searched.
        if (items.size <= 3) {
            return true
        }

        val lineManager = layoutManager
        val firstVisibleItem = lineManager.findFirstCompletelyVisibleItemPosition()
        val lastVisibleItem = lineManager.findLastCompletelyVisibleItemPosition()
        val toolbarHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, fragment.resources.displayMetrics).toInt()
        val recentContactItemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 81f, fragment.resources.displayMetrics).toInt()

        var foundItemIndex = -1
        var enableOffset = false

        // When the last fully visible row is the section title row, the downward scroll is shortened
        // by an extra 51dp.
        if (items[lastVisibleItem] == viewModel.subtitleItem) {
            enableOffset = true
        }

        // The downward scan covers indices lastVisibleItem+1 up to items.size-2, so the final
        // entry is never examined. If the start index is already at or past lastItemIndex, the
        // scan is skipped.
        var i = lastVisibleItem + 1
        val lastItemIndex = items.size - 1
        var foundAitItem = false

        if (i < lastItemIndex) {
            do {
                val item = items[i]
                if (item is FragmentRecentContacts.ItemViewModel) {
                    if (TeamMemberAitHelper.hasAitExtension(item.recentContact)) {
                        foundAitItem = true
                    } else {
                        // A row matches if it has an @-mention extension, or if it is not pinned
                        // and has unread messages.
                        if (item.isSticky.value != true) {
                            val subTitle = item.unreadCount.value
                            if (!subTitle.isNullOrEmpty()) {
                                foundAitItem = true
                            }
                        }
                    }
                } else {
                    // Passing any non-conversation row, such as the subtitle, also turns on the
                    // 51dp correction.
                    enableOffset = true
                }

                i += 1
            } while (!foundAitItem && i < lastItemIndex)
        }

        if (foundAitItem) {
            // the loop has already stepped past the matching item
            foundItemIndex = i - 1
        }

        if (foundItemIndex >= 0) {
            val foundLastVisibleItemView = lineManager.findViewByPosition(lastVisibleItem)
            if (foundLastVisibleItemView != null) {
                // Example at density 3 (81dp=243px, 44dp=132px): last row top 900px, match 3 rows
                // below. The scroll is 900+729−132 = 1497px, landing the match's top 132px down,
                // or 1344px with the 153px correction.
                listView.smoothScrollBy(
                        0,
                        lineManager.getDecoratedTop(foundLastVisibleItemView) + (foundItemIndex - lastVisibleItem) * recentContactItemHeight - toolbarHeight - (if (enableOffset) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 51f, fragment.resources.displayMetrics).toInt() else 0)
                )
            }
        } else {
            // For the upward search, i is reused as the found index, with -1 meaning no match.
            enableOffset = false
            i = -1

            // The scan runs from just above the first fully visible row down to index 1; index 0
            // is never checked.
            var j = firstVisibleItem - 1
            if (j >= 1) {
                do {
                    val item = items[j]
                    if (item is FragmentRecentContacts.ItemViewModel) {
                        if (!TeamMemberAitHelper.hasAitExtension(item.recentContact)) {
                            if (item.isSticky.value != true) {
                                val subTitle = item.unreadCount.value
                                if (!subTitle.isNullOrEmpty()) {
                                    i = j
                                }
                            }
                        } else {
                            // Each match overwrites i, so the search ends on the match with the
                            // smallest index, nearest the list top rather than the visible rows.
                            i = j
                        }
                    } else {
                        // Any non-conversation row seen on the way up sets the correction,
                        // whatever its position.
                        enableOffset = true
                    }

                    j += -1
                } while (j >= 1)
            }

            if (i >= 0) {
                val foundLastVisibleItemView = lineManager.findViewByPosition(firstVisibleItem)
                if (foundLastVisibleItemView != null) {
                    // The distance is negative, which scrolls upward. Example: first row top
                    // 132px, match 4 rows above gives 132−972−132 = −972px, plus 153px with the
                    // correction.
                    listView.smoothScrollBy(
                            0,
                            lineManager.getDecoratedTop(foundLastVisibleItemView) + (i - firstVisibleItem) * recentContactItemHeight - toolbarHeight + (if (enableOffset) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 51f, fragment.resources.displayMetrics).toInt() else 0)
                    )
                }
            }
        }
        return true
    }
}
