/*
 * A list item bound to the group share view model whose click handler is empty, so tapping it has
 * no effect.
 */
package app.ui.callbacks2

import app.dialog.BindableItem
import app.ui.base.WeakViewHolder
import com.welvefen.ddstudy.android.activity.ActivityGroupShare

class GroupShareItem(shareViewModel: ActivityGroupShare.ShareViewModel) :
    BindableItem<ActivityGroupShare.ShareViewModel>(shareViewModel) {
    override fun onClick(viewWrapper: WeakViewHolder) {}
}
