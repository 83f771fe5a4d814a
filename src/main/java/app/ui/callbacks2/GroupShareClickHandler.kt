package app.ui.callbacks2

import app.dialog.BindableItem
import app.ui.base.WeakViewHolder
import com.welvefen.ddstudy.android.activity.ActivityGroupShare

/**
 * A `BindableItem` for the group share screen whose click does nothing.
 *
 * @param viewModel The [ActivityGroupShare.ShareViewModel] containing the data for this item.
 */
class GroupShareClickHandler(
    viewModel: ActivityGroupShare.ShareViewModel
) : BindableItem<ActivityGroupShare.ShareViewModel>(viewModel) {
    /**
     * Overridden only to make the item non-interactive.
     */
    override fun onClick(viewWrapper: WeakViewHolder) {
        // Clicks are ignored.
    }
}
